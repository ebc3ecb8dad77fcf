/*
 * Abstract base declaring the name, category and type that subclasses override.
 */
package com.obritra.android.movetovsmart.data.models

abstract class BNRBase (
    open val name: String,
    open val category: BNRCategory,
    open val type: BNRType
)
