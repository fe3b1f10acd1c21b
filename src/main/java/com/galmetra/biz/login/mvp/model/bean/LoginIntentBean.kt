/*
 * Carries the inputs for one way of starting a login, tagged by a Type, and lets them cross an
 * Android Parcel. Each companion factory sets only the fields its Type uses and leaves the rest at
 * the defaults: empty strings and a timestamp of zero. writeToParcel and CREATOR handle the same
 * fifteen values in the same fixed order, so a change to one must be matched in the other.
 */
package com.galmetra.biz.login.mvp.model.bean

import android.os.Parcel
import android.os.Parcelable

data class LoginIntentBean(
        val type: Type,
        val corpCode: String = "",
        val loginName: String = "",
        val password: String = "",
        val sign: String = "",
        val timestamp: Long = 0L,
        val openId: String = "",
        val nickName: String = "",
        val unionId: String = "",
        val headImgUrl: String = "",
        var adImageUrl: String = "",
        var adContentUrl: String = "",
        var adContentTitle: String = "",
        val phone: String = "",
        val phoneValidateCode: String = ""
) : Parcelable {
    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<LoginIntentBean> = object : Parcelable.Creator<LoginIntentBean> {
            // Arguments are positional, so each read must line up with the constructor order and
            // with writeToParcel. Type.valueOf throws if the stored name matches no constant. The
            // !! checks throw if a string comes back null, which cannot happen for values written
            // by writeToParcel because every property is a non-null String.
            override fun createFromParcel(parcel: Parcel) = LoginIntentBean(
                    Type.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )

            // Used when unmarshalling arrays; the slots start null and are filled by
            // createFromParcel.
            override fun newArray(size: Int) = arrayOfNulls<LoginIntentBean>(size)
        }

        /**
         * This is the only factory that passes a caller-supplied timestamp. The others pass 0,
         * which is also the default.
         */
        fun createAutoSsoBean(
                corpCode: String,
                loginName: String,
                sign: String,
                timestamp: Long
        ) = LoginIntentBean(
                type = LoginIntentBean.Type.AUTO_SSO,
                corpCode = corpCode,
                loginName = loginName,
                sign = sign,
                timestamp = timestamp
        )

        /**
         * Sets the four profile identifiers; corpCode, loginName and password stay empty.
         */
        fun createAutoWxBean(
                openId: String,
                nickName: String,
                unionId: String,
                headImgUrl: String
        ) = LoginIntentBean(
                type = LoginIntentBean.Type.AUTO_WX,
                timestamp = 0,
                openId = openId,
                nickName = nickName,
                unionId = unionId,
                headImgUrl = headImgUrl
        )

        /**
         * Uses phone and phoneValidateCode in place of loginName and password.
         */
        fun createAutoPhoneCodeBean(corpCode: String, phone: String, phoneValidateCode: String) =
                LoginIntentBean(
                        type = LoginIntentBean.Type.AUTO_PHONE_CODE,
                        corpCode = corpCode,
                        timestamp = 0,
                        phone = phone,
                        phoneValidateCode = phoneValidateCode
                )

        fun createAutoNormalBean(corpCode: String, loginName: String, password: String) =
                LoginIntentBean(
                        type = LoginIntentBean.Type.AUTO_NORMAL,
                        corpCode = corpCode,
                        loginName = loginName,
                        password = password,
                        timestamp = 0
                )

        /**
         * The three ad fields set here are the only var properties, so they can still be changed
         * after construction.
         */
        fun createAdvertiseBean(adImageUrl: String, adContentUrl: String, adContentTitle: String) =
                LoginIntentBean(
                        type = LoginIntentBean.Type.ADVERTISE,
                        timestamp = 0,
                        adImageUrl = adImageUrl,
                        adContentUrl = adContentUrl,
                        adContentTitle = adContentTitle
                )

        /**
         * Only type is set, so every other field keeps its default.
         */
        fun createNormalBean() = LoginIntentBean(
                type = LoginIntentBean.Type.NORMAL,
                timestamp = 0
        )
    }

    /**
     * Constants are parcelled by name, so renaming one stops valueOf from reading parcels written
     * under the old name.
     */
    enum class Type {
        AUTO_SSO,
        AUTO_WX,
        AUTO_PHONE_CODE,
        AUTO_NORMAL,
        ADVERTISE,
        NORMAL
    }

    /**
     * No file descriptors are parcelled, so no content flags are set.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type.name)
        out.writeString(corpCode)
        out.writeString(loginName)
        out.writeString(password)
        out.writeString(sign)
        // timestamp is the only non-string value; it is written and read as a Long in sixth
        // position.
        out.writeLong(timestamp)
        out.writeString(openId)
        out.writeString(nickName)
        out.writeString(unionId)
        out.writeString(headImgUrl)
        out.writeString(adImageUrl)
        out.writeString(adContentUrl)
        out.writeString(adContentTitle)
        out.writeString(phone)
        out.writeString(phoneValidateCode)
    }
}
