/*
 * Parcelable base that writes a single int and, when recreated, reads it back and discards it, so
 * reads stay aligned with writes. Subclass fields enter the parcel only if a subclass overrides
 * these methods, and CREATOR builds a plain BaseModel.
 */
package app.renbevia.driver.base

import android.os.Parcel
import android.os.Parcelable

open class BaseModel : Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BaseModel> = object : Parcelable.Creator<BaseModel> {
            override fun newArray(size: Int): Array<BaseModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): BaseModel {
                return BaseModel().apply {
                    parcel.readInt()
                }
            }
        }
    }
}
