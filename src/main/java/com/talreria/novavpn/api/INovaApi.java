/*
 * Declares the app's HTTP calls as a Retrofit interface: each method maps to one request, and
 * Retrofit builds the implementation from the annotations. Calls return an RxJava Single, so each
 * emits one parsed body or an error; the favourite-server list is the one call that returns an
 * Observable instead. Auth and device calls send form fields, while lookups under /api send query
 * strings. Methods typed ResponseBody hand back the raw body, which the caller must read or close.
 */
package com.talreria.novavpn.api;

import com.talreria.novavpn.data.Countries;
import com.talreria.novavpn.data.NewServerGroup;
import com.talreria.novavpn.data.PackagesResponse;
import com.talreria.novavpn.data.Server;
import com.talreria.novavpn.data.Token;
import com.talreria.novavpn.data.User;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface INovaApi {

    @FormUrlEncoded
    @POST("/auth/register")
    Single<ResponseBody> register(@Field("email") String email,
                                  @Field("password") String password,
                                  @Field("os") String os);

    @FormUrlEncoded
    @POST("/auth/confirm")
    Single<ResponseBody> confirm(@Field("code") String code,
                           @Field("email") String email,
                           @Field("password") String password);

    @FormUrlEncoded
    @POST("/auth/reset")
    Single<ResponseBody> reset(@Field("email") String email);

    @FormUrlEncoded
    @POST("/auth/changePassword")
    Single<ResponseBody> changePass(@Field("password") String password,
                                    @Field("newPassword") String newPassword);

    /**
     * Unlike the other auth calls, login parses the reply into a Token rather than returning the
     * raw body.
     */
    @FormUrlEncoded
    @POST("/auth/login")
    Single<Token> login(@Field("email") String email,
                        @Field("password") String password,
                        @Field("os") String os);




    @GET("/api/getUser")
    Single<User> getUser();


    /**
     * Both changeServer methods hit the same endpoint and differ only in whether the server is
     * picked by serverGroupId or countryId, with oldIp sent alongside. Retrofit drops a query
     * parameter whose value is null.
     */
    @GET("/api/changeServer")
    Single<Server> getNewServerByGroupId(@Query("serverType") String serverType,
                                         @Query("serverGroupId") String group,
                                         @Query("oldIp") String oldIp);

    @GET("/api/changeServer")
    Single<Server> getNewServerByCountryId(@Query("serverType") String serverType,
                                         @Query("countryId") String country,
                                         @Query("oldIp") String oldIp);



    @GET("/api/serverGroup")
    Single<List<NewServerGroup>> getServerGroup(@Query("serverType") String serverType);

    @GET("/api/country")
    Single<Countries> getCountry(@Query("serverType") String serverType);


    @GET("/api/server/")
    Single<Server> getServer(@Query("hostName") String hostName, @Query("countryId") String countryId, @Query("serverType") String serverType
    );


    /**
     * limit is a primitive int, so it is always sent, even as 0.
     */
    @GET("/api/package")
    Single<PackagesResponse> getPackages(@Query("os") String os, @Query("limit") int count);

    @GET("/api/package/{id}")
    Single<com.talreria.novavpn.data.Package> getPackageById(@Path("id") String planId);

    @FormUrlEncoded
    @POST("/api/device")
    Single<ResponseBody> putDeviceId(@Field("deviceId") String deviceId, @Field("os") String os);

    @FormUrlEncoded
    @PUT("/api/device")
    Single<ResponseBody> updateDeviceId(@Field("deviceId") String deviceId);


    /**
     * This DELETE carries the device id in the query string, since no form body is declared.
     */
    @DELETE("/api/device")
    Single<ResponseBody> deleteDeviceId(@Query("deviceId") String deviceId);

    @GET("/payment/sessionKey")
    Single<Map<String, String>> getSessionKey(@Query("productId") String productId, @Query("firstname") String firstname, @Query("lastname") String lastname, @Query("os") String os);

    /**
     * Returns an Observable rather than a Single, and sends the user id under the query name
     * UserId with a capital U.
     */
    @GET("/api/favoriteServer/")
    Observable<List<Server>> getFavoriteServerGroup(@Query("UserId") String userId);

    @FormUrlEncoded
    @POST("/api/favoriteServer")
    Single<ResponseBody> addFavoriteServer(@Field("serverId") String serverId);

    @DELETE("/api/favoriteServer/{id}")
    Single<ResponseBody> removeFavoriteServer(@Path("id") String serverId);


    /**
     * path is a server's cert entry, resolved against the base address.
     */
    @GET
    Single<ResponseBody> getConfig(@Url String path);

    /**
     * Fetches a raw body by name from the host root, and the caller decodes the bytes.
     */
    @GET("/{imageName}")
    Single<ResponseBody> getImage(@Path("imageName") String imageName);

}
