/*
 * Contract for a withdrawal request keyed by user id and key, delivered as a Flow.
 */
package com.brivetia.newstong.repository

import com.brivetia.newstong.dto.OneLogin_NewsModel
import kotlinx.coroutines.flow.Flow

interface WithdrawalRepo {
    suspend fun withdrawMembership(userId: String, userKey: String): Flow<ArrayList<OneLogin_NewsModel>>
}
