/*
 * Data-class implementation of BNRBase, giving value equality over name, category and type.
 */
package com.obritra.android.movetovsmart.data.models

data class BNRBaseModel (
    override val name: String,
    override val category: BNRCategory,
    override val type: BNRType
): BNRBase(name, category, type)
