package rxhttp;

import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.ResponseParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.TypeUtils;
import rxhttp.wrapper.exception.TokenExpiredException;
import rxhttp.wrapper.utils.ResponseConverter;

/**
 * Replacement for RxHttp's generated form request (postForm). asResponse, asResponseList and
 * asResponseListBaseEntity parse through the project's ResponseParser (as T, List&lt;T&gt;,
 * ListBaseEntity&lt;T&gt;), asClass reads the raw body as T and asString as text. Requests run on an IO thread; an HTTP 403 means the
 * server refused the token and fails with TokenExpiredException("403").
 */
public final class RxHttpFormParam {

    interface BodyReader<T> {
        T read(ResponseBody body) throws IOException;
    }

    private final String url;
    private final List<String[]> fields = new ArrayList<>();
    private final List<Object[]> files = new ArrayList<>();

    RxHttpFormParam(String url) {
        this.url = url;
    }

    public RxHttpFormParam add(String key, Object value) {
        fields.add(new String[]{key, value == null ? "" : String.valueOf(value)});
        return this;
    }

    public RxHttpFormParam addAll(Map<String, String> map) {
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    public RxHttpFormParam addFile(String key, File file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public <T> Observable<T> asResponse(Class<T> type) {
        ResponseParser<T> parser = new ResponseParser<>(type);
        return call(request(), parser::onParse);
    }

    public <T> Observable<List<T>> asResponseList(Class<T> type) {
        ResponseParser<List<T>> parser = new ResponseParser<>(TypeUtils.getParameterized(List.class, type));
        return call(request(), parser::onParse);
    }

    public <T> Observable<ListBaseEntity<T>> asResponseListBaseEntity(Class<T> type) {
        ResponseParser<ListBaseEntity<T>> parser = new ResponseParser<>(TypeUtils.getParameterized(ListBaseEntity.class, type));
        return call(request(), parser::onParse);
    }

    @SuppressWarnings("unchecked")
    public <T> Observable<T> asClass(Class<T> type) {
        return call(request(), body -> (T) ResponseConverter.convert(body, type));
    }

    public Observable<String> asString() {
        return call(request(), ResponseBody::string);
    }

    private Request request() {
        RequestBody body;
        if (files.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (String[] field : fields) {
                form.add(field[0], field[1]);
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (String[] field : fields) {
                multipart.addFormDataPart(field[0], field[1]);
            }
            for (Object[] part : files) {
                File file = (File) part[1];
                // Every file part is sent here as application/octet-stream, whereas RxHttp picks
                // the media type from the file name.
                multipart.addFormDataPart((String) part[0], file.getName(),
                        RequestBody.create(file, MediaType.parse("application/octet-stream")));
            }
            body = multipart.build();
        }
        return new Request.Builder().url(url).post(body).build();
    }

    static <T> Observable<T> call(Request request, BodyReader<T> reader) {
        return Observable.fromCallable(() -> {
            try (Response response = RxHttp.CLIENT.newCall(request).execute()) {
                if (response.code() == 403) {
                    throw new TokenExpiredException("403");
                }
                // RxHttp reports a non-2xx status as HttpStatusCodeException, but this stub throws
                // a plain IOException that names the status code and path.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + request.url().encodedPath());
                }
                return reader.read(response.body());
            }
        }).subscribeOn(Schedulers.io());
    }
}
