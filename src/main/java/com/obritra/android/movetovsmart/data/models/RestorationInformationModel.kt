/*
 * Holds one restoration item's progress state and flattens it into an Android Parcel so it can be
 * passed between components. writeToParcel and Creator.createFromParcel must keep the same field
 * order, and status travels as its enum name.
 */
package com.obritra.android.movetovsmart.data.models

import android.os.Parcel
import android.os.Parcelable

data class RestorationInformationModel(
    var notificationId: Int = 0,
    var currentIndex: Int,
    var totalSize: Int,
    var type: Int,
    var name: String,
    var extraDescription: String = "",
    var progress: Int = 0,
    var status: RestorationStatus
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel fields have no names, so this write order must match the read order in
     * createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(notificationId)
        parcel.writeInt(currentIndex)
        parcel.writeInt(totalSize)
        parcel.writeInt(type)
        parcel.writeString(name)
        parcel.writeString(extraDescription)
        parcel.writeInt(progress)
        // On read, valueOf needs a constant with this exact name or it throws.
        parcel.writeString(status.name)
    }

    class Creator : Parcelable.Creator<RestorationInformationModel> {
        override fun createFromParcel(parcel: Parcel): RestorationInformationModel {
            return RestorationInformationModel(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                RestorationStatus.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<RestorationInformationModel?> {
            return Array(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RestorationInformationModel> = Creator()
    }
}
