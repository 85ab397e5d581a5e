/*
 * Sends the withdrawal request lazily: the Flow emits the server's list once when collected, and
 * nothing is sent before collection starts.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.OneLogin_NewsModel
import com.brivetia.newstong.retrofit_server.PassTong_RestfulAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WithdrawalRepoImpl : WithdrawalRepo {
    override suspend fun withdrawMembership(userId: String, userKey: String): Flow<ArrayList<OneLogin_NewsModel>> {
        return flow<ArrayList<OneLogin_NewsModel>> {
            // With !!, a null response fails the flow with NullPointerException, which reaches the
            // collector.
            emit(PassTong_RestfulAdapter.getInstance().getOneID_Out(userId, userKey)!!)
        }
    }
}
