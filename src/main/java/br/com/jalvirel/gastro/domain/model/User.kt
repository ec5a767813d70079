/*
 * Holds a user's profile fields, which are built from UserDetails or rebuilt from a Parcel, and
 * derives an age from the birthday. Parceling writes a 0/1 flag before the nullable id, then the
 * strings and the birthday in a fixed order. UserCreator reads them back in that same order.
 */
package br.com.jalvirel.gastro.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.api2.UserDetails
import app.util.yearsSince
import java.util.Date

open class User constructor(
    val id: Int?,
    val uuid: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val cpf: String?,
    val phone: String?,
    val facebookId: String?,
    val birthday: Date?,
    val appleId: String?
) : Parcelable {
    /**
     * Accepts a null UserDetails, which leaves every field null.
     */
    constructor(userResponse: UserDetails?) : this(
        id = userResponse?.userId,
        uuid = userResponse?.uuid,
        email = userResponse?.email,
        firstName = userResponse?.firstName,
        lastName = userResponse?.lastName,
        cpf = userResponse?.cpf,
        phone = userResponse?.phone,
        facebookId = userResponse?.facebookId,
        birthday = userResponse?.birthday,
        appleId = userResponse?.appleId
    )

    override fun describeContents(): Int {
        return 0;
    }
    /**
     * An id of 42 writes 1 and then 42, while a null id writes only 0, so the reader knows whether
     * a second int follows.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(uuid)
        parcel.writeString(email)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(cpf)
        parcel.writeString(phone)
        parcel.writeString(facebookId)
        parcel.writeSerializable(birthday)
        parcel.writeString(appleId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<User> = UserCreator()
    }

    class UserCreator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            return with(parcel) {
                // Named arguments are still evaluated top to bottom, so the reads happen in the
                // order writeToParcel wrote them. The id expression reads the flag first and reads
                // the id only when that flag is nonzero.
                User(
                    id = if (readInt() == 0) null else readInt(),
                    uuid = readString(),
                    email = readString(),
                    firstName = readString(),
                    lastName = readString(),
                    cpf = readString(),
                    phone = readString(),
                    facebookId = readString(),
                    birthday = readSerializable() as Date?,
                    appleId = readString()
                )
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns null when no birthday is set, and otherwise hands the date to yearsSince.
     */
    fun getAge() : Int? {
        return birthday?.yearsSince()
    }

}
