package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.NameBean;
import com.lannovia.siyi_android.model.bean.user.BodyInfoBean;
import com.lannovia.siyi_android.model.bean.user.BookLabelBean;
import com.lannovia.siyi_android.model.bean.user.ReadStatusBean;

import e.a.x;

import g.f0;

import j.q.c_2;
import j.q.e_2;
import j.q.o;

import java.util.List;

public interface UserInformationApi {

    /**
     * This sits under api-public rather than api-user-information and sends no access_token. id is
     * the only field.
     */
    @o("api/api-public/area-info")
    @e_2
    x<ApiResponse<List<NameBean>>> getAreaInfo(@c_2("id") int id);

    @o("api/api-user-information/book-label")
    @e_2
    x<ApiResponse<List<BookLabelBean>>> getBookLabels(@c_2("access_token") String token);

    /**
     * Nineteen positional fields follow the token, all keyed baby_ except nickname and
     * body_condition. UserApi.updateUserDetailInfo sends comparable values under other keys and in
     * another order, so arguments cannot be passed through by position.
     */
    @o("api/api-user-information/store")
    @e_2
    x<f0> storeUserInformation(@c_2("access_token") String token,
                               @c_2("nickname") String nickname,
                               @c_2("baby_birthday") String babyBirthday,
                               @c_2("baby_sex") int babySex,
                               @c_2("baby_province") int babyProvince,
                               @c_2("baby_city") int babyCity,
                               @c_2("baby_profession") String babyProfession,
                               @c_2("baby_structure") String babyStructure,
                               @c_2("body_condition") int bodyCondition,
                               @c_2("baby_degree") int babyDegree,
                               @c_2("baby_type_left") int babyTypeLeft,
                               @c_2("baby_type_right") int babyTypeRight,
                               @c_2("baby_level_left") int babyLevelLeft,
                               @c_2("baby_level_right") int babyLevelRight,
                               @c_2("baby_experience") int babyExperience,
                               @c_2("baby_read_frequency") int babyReadFrequency,
                               @c_2("baby_read_way") int babyReadWay,
                               @c_2("baby_read_from") int babyReadFrom,
                               @c_2("baby_read_status") int babyReadStatus,
                               @c_2("baby_book_label") String babyBookLabel);

    @o("api/api-user-information/parents-info")
    @e_2
    x<ApiResponse<BodyInfoBean>> getParentsInfo(@c_2("access_token") String token);

    @o("api/api-user-information/baby-read-status")
    @e_2
    x<ApiResponse<ReadStatusBean>> getBabyReadStatus(@c_2("access_token") String token);

}
