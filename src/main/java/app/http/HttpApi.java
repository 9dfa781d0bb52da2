/*
 * Declares Retrofit endpoints that each return an unexecuted Call of the raw ResponseBody, so
 * decoding is left to the callback classes. Every method takes its target through @Url: an
 * absolute URL replaces the base URL, and a relative one resolves against it. The variants differ
 * only in the HTTP method and in how headers, query parameters, form fields, raw bodies or
 * multipart parts are attached.
 */
package app.http;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface HttpApi {
    @GET
    Call<ResponseBody> get(@Url String url);

    @GET
    Call<ResponseBody> getWithQuery(
            @Url String url,
            @QueryMap Map<String, String> queryParams
    );

    @GET
    Call<ResponseBody> getWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers
    );

    @GET
    Call<ResponseBody> getWithHeadersAndQuery(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, String> queryParams
    );

    @Streaming
    @GET
    Call<ResponseBody> downloadFile(@Url String url);


    /**
     * Each FieldMap entry becomes a URL-encoded name=value pair in the body, and the HeaderMap
     * entries are added to this request only.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormEncoded(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, String> fields
    );

    /**
     * Query map entries are appended to the URL, while the RequestBody is sent unchanged and
     * supplies its own content type.
     */
    @POST
    Call<ResponseBody> postFormWithBody(
            @Url String url,
            @QueryMap Map<String, String> params,
            @Body RequestBody body
    );

    @POST
    Call<ResponseBody> postJsonWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    @FormUrlEncoded
    @PUT
    Call<ResponseBody> putForm(
            @Url String url,
            @FieldMap Map<String, String> fields
    );

    @FormUrlEncoded
    @PATCH
    Call<ResponseBody> patchForm(
            @Url String url,
            @FieldMap Map<String, String> fields
    );

    @HTTP(method = "DELETE", hasBody = true)
    @FormUrlEncoded
    Call<ResponseBody> deleteForm(@Url String url,@FieldMap Map<String, String> fields);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormWithHeadersAndFields(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, String> fields
    );

    /**
     * Each part in the list becomes its own section of a multipart body and carries its own name
     * and headers.
     */
    @Multipart
    @POST
    Call<ResponseBody> uploadMultipart(
            @Url String url,
            @QueryMap Map<String, String> queryParams,
            @Part List<MultipartBody.Part> parts
    );

    /**
     * No body is supplied, so Retrofit sends this POST with an empty body.
     */
    @POST
    Call<ResponseBody> postEmpty(@Url String url);

    @POST
    Call<ResponseBody> postBody(@Url String url, @Body RequestBody body);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFields(
            @Url String url,
            @FieldMap Map<String, String> fields
    );

    @PUT
    Call<ResponseBody> putJsonWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    @PATCH
    Call<ResponseBody> patchJsonWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Body RequestBody body
    );

    @Multipart
    @POST
    Call<ResponseBody> uploadMultipartWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @Part List<MultipartBody.Part> parts
    );

    @FormUrlEncoded
    @POST
    Call<ResponseBody> postFormWithHeaders(
            @Url String url,
            @HeaderMap Map<String, String> headers,
            @FieldMap Map<String, String> fields
    );
}
