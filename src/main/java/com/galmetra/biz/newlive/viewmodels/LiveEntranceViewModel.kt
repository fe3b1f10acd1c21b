/*
 * Declares an empty ViewModel with no state or behaviour.
 */
package com.galmetra.biz.newlive.viewmodels

import androidx.lifecycle.ViewModel

class LiveEntranceViewModel : ViewModel()
