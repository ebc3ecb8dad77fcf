/*
 * Pairs a command with an optional int array of parameters.
 */
package com.obritra.android.movetovsmart.data.models

data class MTPCommandMessage (val command: MTPCommand,
                              val params: IntArray?) {
}
