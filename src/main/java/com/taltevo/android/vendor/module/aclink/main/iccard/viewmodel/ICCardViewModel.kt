/*
 * Loads the door-access cards through the repository each time refresh is called. The resulting
 * resource is split into a status stream and a card-list stream. The forceRefresh flag only
 * triggers the reload, because the repository call does not receive it.
 */
package com.taltevo.android.vendor.module.aclink.main.iccard.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations

import com.taltevo.aclink.rest.aclink.DoorAccessCardDTO
import com.taltevo.aclink.rest.aclink.ListDoorAccessCardsRestResponse
import com.taltevo.android.vendor.module.aclink.main.iccard.ICCardDataRepository
import com.taltevo.android.vendor.module.aclink.vo.Status

class ICCardViewModel(application: Application) : AndroidViewModel(application) {

    private val reloadTrigger = MutableLiveData<Boolean>()

    private val _resource = Transformations.switchMap(reloadTrigger) { ICCardDataRepository.listDoorAccessCards(application) }
    private val _status = Transformations.map(_resource) { it.status }
    private val _cards = Transformations.switchMap(_resource) {
        // Loading, errors, missing data and an empty card list all leave this initial empty list.
        // Observers see the same empty value in every one of those cases.
        val cards = MutableLiveData<List<DoorAccessCardDTO>?>(listOf())
        if (null != it && Status.SUCCESS == it.status && it.data is ListDoorAccessCardsRestResponse
            && it.data?.response != null && it.data?.response?.doorAccessCards != null && !it.data?.response?.doorAccessCards.isNullOrEmpty()) {
            cards.value = it.data?.response?.doorAccessCards
        }
        cards
    }

    val cards: LiveData<List<DoorAccessCardDTO>?>
        get() = _cards

    val status: LiveData<Status>
        get() = _status

    fun refresh(forceRefresh: Boolean = false) {
        // Every call emits, even when the flag is unchanged, so the cards are requested again
        // while cards or status is observed.
        reloadTrigger.value = forceRefresh
    }
}
