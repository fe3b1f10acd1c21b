/*
 * Carries one sign-in record: the user, the date, the terminal, the credit, the day, count and
 * order values, and an aphorism with its author and image path.
 */
package com.galmetra.biz.mine.mvp.model.bean

/**
 * Every property is read-only and has no default, so each must be supplied; signCredit is kept as
 * a String.
 */
data class SignInInfoBean (val  signId : String,
                           val  userId : String,
                           val  signDate  :Long ,
                           val  signDay : Int ,
                           val  signTerminal : String ,
                           val  signCredit : String ,
                           val   haveSign: Boolean ,
                           val  signCount : Int,
                           val  signOrder: Int,
                           val  aphorism: String ,
                           val  aphorismAuthor: String ,
                           val signImagePath : String)
