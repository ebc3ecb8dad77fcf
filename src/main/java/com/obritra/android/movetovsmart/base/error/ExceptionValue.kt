/*
 * Exception carrying an error kind and a message, both reassignable after creation.
 */
package com.obritra.android.movetovsmart.base.error

class ExceptionValue(var type: ErrorValue.Type, override var message: String): Exception()
