/*
 * Small View and ViewGroup helpers: inflating a layout into a parent, Boolean visibility
 * properties and a click-listener wrapper.
 */
package com.obritra.android.movetovsmart.base.extensions

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

fun ViewGroup.inflater(id: Int, attachToRoot: Boolean = false): View{
    // Passing this as parent lets the layout's params resolve against this group; with
    // attachToRoot false, the new view comes back unattached.
    return LayoutInflater.from(context).inflate(id,this,attachToRoot)
}

var View.visibleOrGone : Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        val newVisibility = if(value) View.VISIBLE else View.GONE
        // Assigns only when the state changes, which skips a redundant visibility set.
        if(newVisibility != visibility) visibility = newVisibility
    }

/**
 * Function form of the visibleOrGone setter.
 */
@JvmName("showOrGone")
fun View.setVisibleOrGone(value: Boolean) {
    visibleOrGone = value
}

var View.visibleOrInvisible : Boolean
    get() = visibility == View.VISIBLE
    set(value){
        val newVisibility = if(value) View.VISIBLE else View.INVISIBLE
        if(newVisibility != visibility) visibility = newVisibility
    }

fun View.setOnSingleClickListener(block: () -> Unit){
    this.setOnClickListener(OnSingleClickListener(block))
}
