/*
 * Declares the app's HTTP API as a Retrofit interface: Retrofit generates the implementation, and
 * each method becomes one request whose path is resolved against the client's base URL. Results
 * come back as RxJava 1 Observables, so nothing is sent until a caller subscribes, and each
 * subscription sends its own request. Request bodies such as Maps and model objects are serialized
 * by whichever converter the Retrofit instance was built with, and responses are parsed into the
 * declared model types. Methods share no state; login and the other member calls carry no
 * credentials themselves.
 */
package com.britevo.wifi.api;

import com.britevo.wifi.model.Ad;
import com.britevo.wifi.model.Address;
import com.britevo.wifi.model.AnalyzePractice;
import com.britevo.wifi.model.AppVersion;
import com.britevo.wifi.model.AudioColumn;
import com.britevo.wifi.model.Baby;
import com.britevo.wifi.model.Banner;
import com.britevo.wifi.model.BaseBean;
import com.britevo.wifi.model.BaseList;
import com.britevo.wifi.model.BaseResponse;
import com.britevo.wifi.model.CheckIn;
import com.britevo.wifi.model.Code;
import com.britevo.wifi.model.Config;
import com.britevo.wifi.model.Course;
import com.britevo.wifi.model.Credit;
import com.britevo.wifi.model.CreditSummary;
import com.britevo.wifi.model.DailyPractice;
import com.britevo.wifi.model.Device;
import com.britevo.wifi.model.DynamicConfig;
import com.britevo.wifi.model.Equipment;
import com.britevo.wifi.model.Event;
import com.britevo.wifi.model.Event2;
import com.britevo.wifi.model.EventInfo;
import com.britevo.wifi.model.EventRank;
import com.britevo.wifi.model.Eventparticipants;
import com.britevo.wifi.model.Flash;
import com.britevo.wifi.model.Grade;
import com.britevo.wifi.model.Hall;
import com.britevo.wifi.model.Image;
import com.britevo.wifi.model.Index;
import com.britevo.wifi.model.LectureRoom;
import com.britevo.wifi.model.Lesson;
import com.britevo.wifi.model.ListeningReadingTraining;
import com.britevo.wifi.model.Member;
import com.britevo.wifi.model.Message;
import com.britevo.wifi.model.News;
import com.britevo.wifi.model.NewsFav;
import com.britevo.wifi.model.Poem;
import com.britevo.wifi.model.Practice;
import com.britevo.wifi.model.PracticeRound;
import com.britevo.wifi.model.PracticeSitting;
import com.britevo.wifi.model.RankScore;
import com.britevo.wifi.model.ResolveUrl;
import com.britevo.wifi.model.RichText;
import com.britevo.wifi.model.Score2;
import com.britevo.wifi.model.Share;
import com.britevo.wifi.model.SharePicture;
import com.britevo.wifi.model.Sitting;
import com.britevo.wifi.model.Slideshow;
import com.britevo.wifi.model.SquareGrade;
import com.britevo.wifi.model.Star;
import com.britevo.wifi.model.Text;
import com.britevo.wifi.model.Token;
import com.britevo.wifi.model.Type;
import com.britevo.wifi.model.Video;
import com.britevo.wifi.model.WPinyin;
import com.britevo.wifi.model.Welcome;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Some methods are overloaded, such as getFlash and getMessage; Java chooses between them by
 * argument type, so getFlash(5) sends limit=5 and getFlash(true) sends show_home=true.
 */
public interface BriteVoService {

    /**
     * The Map body lets callers send any set of login fields without a dedicated model, and the
     * converter serializes it as it would any object.
     */
    @POST("member/login/")
    Observable<Member> login(@Body Map<String, Object> params);

    @POST("wechat/login/")
    Observable<Member> wechatLogin(@Body Token token);

    @POST("member/send_code/")
    Observable<Code> sendCode(@Body Map<String, Object> params);

    @POST("member/binding/")
    Observable<BaseResponse> memberBinding(@Body Map<String, Object> params);

    @POST("activate/")
    Observable<BaseResponse> postActivate(@Body Map<String, Object> params);

    /**
     * The who value fills the first path segment, so "member" produces member/updateinfo/;
     * Retrofit URL-encodes path values by default, so a value containing a slash would not add
     * another segment.
     */
    @POST("{who}/updateinfo/")
    Observable<Member> updateInfo(@Path("who") String who, @Body Map body);

    /**
     * This Cache-Control value is sent as a request header, allowing an installed OkHttp cache to
     * answer with a stored config response up to 500000 seconds old instead of contacting the
     * server.
     */
    @GET("config/")
    @Headers("Cache-Control: public, max-age=500000")
    Observable<Config> getConfig();

    @GET("banner/")
    Observable<BaseList<Banner>> getBanner(@Query("type") int type);

    @GET("dynamicconfig/")
    Observable<BaseList<DynamicConfig>> getDynamicConfig(@Query("key") String key);

    @GET("android_update/latest/")
    Observable<AppVersion> getAndroidUpdate();

    /**
     * The endpoint value is URL-encoded into a single path segment, and the same encoding applies
     * to the like and unlike calls below.
     */
    @GET("star/{endpoint}/")
    Observable<Star> getStar(@Path("endpoint") String endpoint);

    @POST("like/{endpoint}/")
    Observable<BaseResponse> postLike(@Path("endpoint") String endpoint, @Body Star.UserInfo body);

    @POST("unlike/{endpoint}/")
    Observable<BaseResponse> postUnlike(@Path("endpoint") String endpoint, @Body Star.UserInfo body);

    @GET("member/")
    Observable<Member> getMember();

    @GET("equipment/")
    Observable<BaseList<Equipment>> getEquipment();

    @POST("tool/resolve_url/")
    Observable<ResolveUrl> postResolveUrl(@Body ResolveUrl resolveUrl);

    @POST("equipment/activate/")
    Observable<Equipment> postEquipment(@Body Equipment body);

    /**
     * This is a POST to the deactivate path, not an HTTP DELETE, so it sends the Equipment object
     * as a body.
     */
    @POST("equipment/deactivate/")
    Observable<BaseResponse> deleteEquipment(@Body Equipment body);

    @POST("share/{path}/")
    Observable<Share> postShare(@Path("path") String path, @Body BaseBean body);

    @GET("welcome/")
    Observable<BaseList<Welcome>> getWelcome(@Query("type") int type);

    @GET("daily_practice/")
    Observable<BaseList<DailyPractice>> getDailyPractice();

    @GET("poem_column/?is_excellent=True")
    Observable<BaseList<AudioColumn>> getAudioColumns();

    @GET("poem/")
    Observable<BaseList<Poem>> getPoems(@Query("keyword") String keyword);

    /**
     * The keyword search above and this column listing share the poem/ path; only the query
     * parameters differ.
     */
    @GET("poem/")
    Observable<BaseList<Poem>> getPoemsFromColumn(@Query("column") String column, @Query("offset") int offset);

    @GET("ad/")
    Observable<BaseList<Ad>> getAd(@Query("display") int display);

    @GET("lession/{id}/")
    Observable<Lesson> getLesson(@Path("id") String id);

    @GET("activity/activity_push/")
    Observable<BaseList<Event2>> getEventPush();

    @GET("activity/?is_match_word=True")
    Observable<BaseList<Event2>> getEventMatchWord();

    @GET("flash/")
    Observable<BaseList<Flash>> getFlash();

    @GET("flash/")
    Observable<BaseList<Flash>> getFlash(@Query("limit") int limit);

    /**
     * A Boolean object is used so a null argument omits show_home entirely, because Retrofit skips
     * null query values.
     */
    @GET("flash/")
    Observable<BaseList<Flash>> getFlash(@Query("show_home") Boolean show_home);

    @GET("check_in/")
    Observable<CheckIn> getCheckIn();

    /**
     * The leading slash makes this path resolve from the host root, dropping any path segments in
     * the base URL, unlike every other path here.
     */
    @POST("/upload/practice/")
    Observable<Image> uploadPractice(@Body MultipartBody body);

    /**
     * The grading calls all take an Image body, typically the one returned by uploadPractice, but
     * they are separate requests that the caller must chain.
     */
    @POST("grade/")
    Observable<Grade> postGrade(@Body Image body);

    @POST("square-grade/")
    Observable<SquareGrade> postSquareGrade(@Body Image body);

    @POST("newgrade/")
    Observable<Practice> postNewgrade(@Body Image body);

    @POST("practice/")
    Observable<Practice> postPractice(@Body Practice body);

    /**
     * A raw Map body means callers send only the fields they want changed, and nothing checks
     * their names or types.
     */
    @PUT("practice/{object_id}/")
    Observable<Practice> putPractice(@Path("object_id") String object_id, @Body Map body);

    @GET("practice/{object_id}/")
    Observable<Practice> getPractice(@Path("object_id") String object_id);

    @GET("practicesitting/{object_id}/")
    Observable<PracticeSitting> getPracticeSitting(@Path("object_id") String object_id);

    @POST("review_book/")
    Observable<BaseResponse> postReviewBook(@Body Map map);

    /**
     * The offset is the only paging control, so callers page by adding the number of items already
     * loaded to the previous offset.
     */
    @GET("practice_history/")
    Observable<BaseList<PracticeRound>> getPracticeHistory(@Query("offset") int offset);

    @POST("address/")
    Observable<Address> postAddress(@Body Address address);

    @GET("address/")
    Observable<BaseList<Address>> getAddress();

    @DELETE("address/{object_id}/")
    Observable<BaseResponse> deleteAddress(@Path("object_id") String object_id);

    @GET("address/default/")
    Observable<Address> getDefaultAddress();

    @POST("address/update/")
    Observable<Address> updateAddress(@Body Address address);

    /**
     * This list and the one below use fixed queries; limit=1000 fetches up to 1000 rooms in one
     * page.
     */
    @GET("lecture_room/?is_excellent=True")
    Observable<BaseList<LectureRoom>> getLectureRoomExcellent();

    @GET("lecture_room/?limit=1000")
    Observable<BaseList<LectureRoom>> getLectureRoom();

    @GET("text/{name}/")
    Observable<Text> getText(@Path("name") String name);


    /**
     * Retrofit turns the Type argument into a string for the query, using toString unless the
     * converter supplies a string conversion.
     */
    @GET("analyze/practice/")
    Observable<AnalyzePractice> analyzePractice(@Query("month") String month, @Query("type") Type type);

    @GET("analyze/index/")
    Observable<Index> analyzeIndex();

    @GET("analyze/sitting/")
    Observable<Sitting> analyzeSitting(@Query("month") String month);

    @GET("rank/score/")
    Observable<BaseList<RankScore>> getRankScore();

    /**
     * The double is converted with its default string form, so a score of 85 becomes the path
     * score/85.0/ and not score/85/.
     */
    @GET("score/{score}/")
    Observable<Score2> getScore(@Path("score") double score);

    @GET("sharepicture/")
    Observable<SharePicture> getSharePicture();

    @GET("course/{object_id}/")
    Observable<Course> getCourse(@Path("object_id") String object_id);

    @GET("event/")
    Observable<BaseList<Event>> getEvent(@Query("offset") int offset);

    @GET("eventparticipants/")
    Observable<BaseList<Eventparticipants>> getEventparticipants();

    @POST("event/apply/")
    Observable<BaseResponse> eventApply(@Body Map<String, Object> params);

    @GET("slideshow/")
    Observable<BaseList<Slideshow>> getSlideshow();

    @GET("news/")
    Observable<BaseList<News>> getNews();

    @GET("newsfav/?limit=1000")
    Observable<BaseList<NewsFav>> getNewsFav();

    @POST("newsfav/")
    Observable<BaseResponse> postNewsFav(@Body NewsFav body);

    @DELETE("newsfav/{object_id}/")
    Observable<BaseResponse> deleteNewsFav(@Path("object_id") String object_id);

    @POST("newsfav/clean/")
    Observable<BaseResponse> cleanNewsFav();

    @GET("richtext/")
    Observable<BaseList<RichText>> getRichText(@Query("key") String key);

    @GET("event/rank/")
    Observable<EventRank> eventRank(@Query("event_id") String event_id);

    @GET("event/info/")
    Observable<EventInfo> eventInfo(@Query("event_id") String event_id);

    /**
     * The body is the nested Sitting.Sittings type rather than the outer Sitting returned by
     * analyzeSitting.
     */
    @POST("eventparticipants/event_sit/")
    Observable<BaseResponse> eventSit(@Body Sitting.Sittings sitting);

    @POST("eventparticipants/event_study/")
    Observable<BaseResponse> eventStudy(@Body Practice practice);

    @GET("credit/?limit=1000")
    Observable<BaseList<Credit>> getCredit();

    @GET("credit/summary/")
    Observable<CreditSummary> getCreditSummary();

    @POST("member/updateheadshot/")
    Observable<Member> updateHeadshot(@Body MultipartBody body);

    @GET("video/")
    Observable<BaseList<Video>> getVideo();

    @GET("baby/")
    Observable<Baby> getBaby();

    @POST("baby/updateheadshot/")
    Observable<Baby> updateBabyHeadshot(@Body MultipartBody body);

    @POST("taskmanagement/praise/")
    Observable<BaseResponse> postPraise();

    /**
     * This no-argument postShare overload is a separate endpoint from postShare(path, body) and
     * sends no request body.
     */
    @POST("taskmanagement/share/")
    Observable<BaseResponse> postShare();

    @POST("word_pinyin/")
    Observable<WPinyin> postWordPinyin(@Body Map body);

    @GET("hall/")
    Observable<BaseList<Hall>> getHall();

    /**
     * The fixed isRead=false query limits this overload to unread messages, while the offset
     * overload below lists all messages page by page.
     */
    @GET("message/?isRead=false")
    Observable<BaseList<Message>> getMessage();

    @GET("message/")
    Observable<BaseList<Message>> getMessage(@Query("offset") int offset);

    /**
     * The object_id overload issues a GET on a single message and returns only a BaseResponse
     * rather than a message.
     */
    @GET("message/{object_id}/")
    Observable<BaseResponse> getMessage(@Path("object_id") String object_id);

    @DELETE("message/{object_id}/")
    Observable<BaseList<Message>> deleteMessage(@Path("object_id") String object_id);

    @POST("message/clean/")
    Observable<BaseResponse> cleanMessage();

    @POST("device/")
    Observable<BaseResponse> postDevice(@Body Device device);

    @HTTP(method = "DELETE", path = "device/", hasBody = true)
    Observable<BaseResponse> deleteDevice(@Body Device device);

    @GET("listeningreadingtraining/")
    Observable<BaseList<ListeningReadingTraining>> getListeningReadingTrainings();
}
