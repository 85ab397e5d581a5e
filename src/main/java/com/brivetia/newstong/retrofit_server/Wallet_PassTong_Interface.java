package com.brivetia.newstong.retrofit_server;

import com.brivetia.newstong.dto.WalletAddressModel;
import com.brivetia.newstong.dto.WalletBalanceModel;
import com.brivetia.newstong.dto.WalletDataModel;
import com.brivetia.newstong.dto.WalletMyTTCoinModel;
import com.brivetia.newstong.dto.WalletSecretKeyModel;
import com.brivetia.newstong.dto.WalletTransactionModel;

import retrofit2.Call;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 현재 사용자(유저)의 tt(tt Coin, tt Point), tx(transaction, or transfer), cd(condition) 정보 관리
 */
public interface Wallet_PassTong_Interface {

    // wallet 개인키 보기
    @POST("/api/v1/secret_key")
    Call<WalletSecretKeyModel> getSecretKey(
            @Query("userid") String userid
    );

    // 거래내역 조회
    @POST("/api/v1/tt_wallet_call")
    Call<WalletTransactionModel> tx_list(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 최근 거래내역 모아보기
    @POST("/api/v1/tt_wallet_call")
    Call<WalletTransactionModel> recent_tx_list(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 전송하기 클릭 후 코인 실시간으로 조회
    @POST("/api/v1/tt_wallet_call")
    Call<WalletMyTTCoinModel> usable_ttcoin_list(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 본사 지갑에서 코인 가져올 수 있는 기능
    @POST("/api/v1/tt_wallet_call")
    Call<WalletDataModel> wallet_transfer_to_address(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 이더리움 전송하기 (받는 주소 추출)
    @POST("/api/v1/tt_wallet_call")
    Call<WalletAddressModel> wallet_get_address(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 이더리움 계좌 확인
    @POST("/api/v1/tt_wallet_call")
    Call<WalletBalanceModel> wallet_account_balance(
            @Query("userid") String userid,
            @Query("token") String token
    );

    // 내 지갑 조회
    @POST("/api/v1/tt_wallet_call")
    Call<WalletDataModel> usable_coin_list(
            @Query("userid") String userid,
            @Query("token") String token
    );



}
