/*
 * An unchecked exception type that declares no fields, messages or constructors of its own.
 */
package com.jalsalio.address.common.exception;

public class HttpErrorException extends RuntimeException{
}
