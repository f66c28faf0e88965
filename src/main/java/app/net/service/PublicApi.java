package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.other.OSSInfo;

import e.a.x;

import g.f0;

import j.q.c_2;
import j.q.e_2;
import j.q.o;

public interface PublicApi {

    /**
     * This is the only call here without access_token. The caller's unique value is the sole field
     * sent.
     */
    @o("api/api-public/get-authentication-token")
    @e_2
    x<ApiResponse<OSSInfo>> getOssInfo(@c_2("unique") String unique);

    @o("api/api-public/share-callback")
    @e_2
    x<f0> shareCallback(@c_2("access_token") String token,
                        @c_2("type") int type,
                        @c_2("id") int id);

    @o("api/api-public/gook-collection")
    @e_2
    x<f0> setCollection(@c_2("access_token") String token,
                        @c_2("project") int project,
                        @c_2("difference") int difference,
                        @c_2("type") int type,
                        @c_2("status") int status);

}
