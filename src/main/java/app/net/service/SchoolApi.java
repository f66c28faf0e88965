package app.net.service;

import app.base.ApiResponse;

import com.lannovia.siyi_android.model.bean.school.BookDetailsBean;
import com.lannovia.siyi_android.model.bean.school.CourseDetailBean;
import com.lannovia.siyi_android.model.bean.school.CourseEvaluationBean;
import com.lannovia.siyi_android.model.bean.school.CourseListBean;
import com.lannovia.siyi_android.model.bean.school.CourseTabBean;
import com.lannovia.siyi_android.model.bean.school.ExpertTeamBean;
import com.lannovia.siyi_android.model.bean.school.GroupPriceBean;
import com.lannovia.siyi_android.model.bean.school.KnowDetailBean;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeBean;
import com.lannovia.siyi_android.model.bean.school.KnowLedgeListBean;
import com.lannovia.siyi_android.model.bean.school.PayBean;
import com.lannovia.siyi_android.model.bean.school.SchoolHomeBean;
import com.lannovia.siyi_android.model.bean.search.SearchBookListBean;

import e.a.x;

import g.f0;

import j.q.c_2;
import j.q.e_2;
import j.q.o;

import java.util.List;

public interface SchoolApi {

    /**
     * id comes before access_token here, the reverse of every other call, so positional callers
     * must pass id first.
     */
    @o("api/api-school/expert-knowledge-show")
    @e_2
    x<ApiResponse<KnowDetailBean>> getKnowledgeDetail(@c_2("id") int id,
                                                      @c_2("access_token") String token);

    @o("api/api-school/expert-team")
    @e_2
    x<ApiResponse<List<ExpertTeamBean>>> getExpertTeam(@c_2("access_token") String token);

    /**
     * This reads the same SearchBookListBean as UserApi.getCollectedBooks, so a change to that
     * bean affects both lists.
     */
    @o("api/api-school/book-list")
    @e_2
    x<ApiResponse<List<SearchBookListBean>>> getBookList(@c_2("access_token") String token,
                                                         @c_2("page") int page);

    @o("api/api-school/course-details-read")
    @e_2
    x<f0> markCourseDetailRead(@c_2("access_token") String token,
                               @c_2("course") int course,
                               @c_2("details") int details);

    /**
     * This call is declared here but its path sits under api-pay. It returns the school PayBean,
     * not the mine PayBean from UserApi.appPay. is_group and group_price are sent as ints on every
     * call.
     */
    @o("api/api-pay/pay-course")
    @e_2
    x<ApiResponse<PayBean>> payCourse(@c_2("access_token") String token,
                                      @c_2("course") int course,
                                      @c_2("is_group") int isGroup,
                                      @c_2("group_price") int groupPrice);

    @o("api/api-school/expert-knowledge-head")
    @e_2
    x<ApiResponse<KnowLedgeBean>> getKnowledgeHead(@c_2("access_token") String token);

    @o("api/api-school/book-details")
    @e_2
    x<ApiResponse<BookDetailsBean>> getBookDetails(@c_2("access_token") String token,
                                                   @c_2("id") int id);

    @o("api/api-school/expert-knowledge")
    @e_2
    x<ApiResponse<List<KnowLedgeListBean>>> getKnowledgeList(@c_2("access_token") String token,
                                                             @c_2("classification") int classification,
                                                             @c_2("page") int page);

    @o("api/api-school/index")
    @e_2
    x<ApiResponse<SchoolHomeBean>> getSchoolHome(@c_2("access_token") String token);

    @o("api/api-school/course-show")
    @e_2
    x<ApiResponse<CourseDetailBean>> getCourseDetail(@c_2("access_token") String token,
                                                     @c_2("id") int id);

    @o("api/api-school/evaluation-list")
    @e_2
    x<ApiResponse<List<CourseEvaluationBean>>> getCourseEvaluations(@c_2("access_token") String token,
                                                                    @c_2("course") int course,
                                                                    @c_2("page") int page);

    @o("api/api-school/course-type")
    @e_2
    x<ApiResponse<List<CourseTabBean>>> getCourseTypes(@c_2("access_token") String token);

    /**
     * The reply is not wrapped in ApiResponse, so no bean is read from it. group is the only field
     * besides the token.
     */
    @o("api/api-pay/pay-together")
    @e_2
    x<f0> payTogether(@c_2("access_token") String token,
                      @c_2("group") int group);

    /**
     * body_condition is the same key that storeUserInformation sends.
     */
    @o("api/api-school/course-list")
    @e_2
    x<ApiResponse<List<CourseListBean>>> getCourseList(@c_2("access_token") String token,
                                                       @c_2("body_condition") int bodyCondition,
                                                       @c_2("page") int page);

    @o("api/api-school/course-group-price")
    @e_2
    x<ApiResponse<GroupPriceBean>> getGroupPrice(@c_2("access_token") String token,
                                                 @c_2("course") int course);

}
