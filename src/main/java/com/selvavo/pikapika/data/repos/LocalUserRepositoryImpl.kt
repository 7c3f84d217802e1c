/*
 * Implements local user storage over UserDao with RxJava, running the DAO work on the io scheduler
 * and exposing results as LiveData that is returned empty and filled later. Every subscription is
 * added to one CompositeDisposable, and dispose() clears it to stop them all. Single-row and list
 * reads forward each stream emission. Writes are fire-and-forget, and only the bulk delete reports
 * success or failure.
 */
package com.selvavo.pikapika.data.repos

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.selvavo.pikapika.data.local.db.UserDao
import com.selvavo.pikapika.data.models.User
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subscribers.DisposableSubscriber
import android.database.SQLException
import javax.inject.Inject

class LocalUserRepositoryImpl @Inject constructor(private val userDao: UserDao) : LocalUserRepository {

    override val disposable = CompositeDisposable()

    override fun getUserByUserId(userId: String): LiveData<User> {
        val data = MutableLiveData<User>()
        disposable.add(
            userDao.getUserByUserId(userId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<User>() {
                    override fun onComplete() {
                        println("getUserByUserIdCompleted")
                    }

                    override fun onNext(t: User?) {
                        // Null emissions are dropped, so the LiveData keeps its previous value;
                        // getAllUsers instead posts whatever arrives.
                        t?.let {
                            data.postValue(t)
                        }
                    }

                    // Errors are only printed and they end the stream, so no later values arrive.
                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
        )
        return data
    }

    override fun createNewUser(user: User) {
        // An SQLException is turned into normal completion, so it skips the completion log placed
        // above it. Any other error is printed and then reaches subscribe() with no error
        // consumer, which RxJava routes to its global error handler.
        disposable.add(
            Completable.fromAction { userDao.insertUserToDb(user) }
                .doOnComplete { println("createNewUserCompleted") }
                .onErrorComplete { x -> x is SQLException }
                .doOnError { it.printStackTrace() }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    override fun getAllUsers(): LiveData<List<User>> {
        val data = MutableLiveData<List<User>>()
        disposable.add(
            userDao.getAllUsers().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSubscriber<List<User>>() {
                    override fun onComplete() {
                        println("getAllUsersCompleted")
                    }

                    override fun onNext(t: List<User>?) {
                        data.postValue(t)
                    }

                    override fun onError(t: Throwable?) {
                        t?.printStackTrace()
                    }
                })
        )
        return data
    }

    override fun removeUser(user: User) {
        disposable.add(
            Completable.fromAction { userDao.removeUser(user) }
                .doOnComplete { println("removeUserCompleted $user") }
                .onErrorComplete { x -> x is SQLException }
                .doOnError { it.printStackTrace() }
                .subscribeOn(Schedulers.io())
                .subscribe()
        )
    }

    override fun removeAllUsers(): LiveData<Boolean> {
        val data = MutableLiveData<Boolean>()
        // Results go out with postValue because this runs on the io thread: true after the DAO
        // call returns and false on error. The empty error consumer in subscribe stops the error
        // from going any further.
        disposable.add(
            Completable.fromAction { userDao.removeAllUsers() }
                .doOnComplete {
                    data.postValue(true)
                    println("removeAllUserCompleted")
                }
                .doOnError {
                    it.printStackTrace()
                    data.postValue(false)
                }
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        )
        return data
    }

    /**
     * clear() disposes every tracked subscription but leaves the container usable, so later calls
     * can still add to it.
     */
    override fun dispose() {
        disposable.clear()
    }
}
