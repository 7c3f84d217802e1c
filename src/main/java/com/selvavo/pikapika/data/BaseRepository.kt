/*
 * Contract for repositories that expose an Rx disposable and a dispose hook.
 */
package com.selvavo.pikapika.data

import io.reactivex.disposables.Disposable

interface BaseRepository {

    val disposable: Disposable

    fun dispose()

}
