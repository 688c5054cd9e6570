/*
 * Pins down how server answers are turned into data or refusals, and how failures are turned into
 * a code and a message. Each parser test wraps a JSON string in a response body via parse and
 * checks the value returned, or uses refused to catch the ApiException thrown. The ErrorInfo tests
 * build it from several exception kinds and read back its code and message. The last test listens
 * on the default EventBus for the state posted when a token is refused, and always unregisters so
 * later tests on the same bus are unaffected.
 */
package com.gs.ic7;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.gs.ic7.network.base.ErrorInfo;
import com.gs.ic7.network.base.ListBaseEntity;
import com.gs.ic7.network.base.ResponseParser;
import com.gs.ic7.network.entity.AppInitEntity;
import com.gs.ic7.network.entity.FetchImgEntity;

import org.junit.Test;

import java.io.IOException;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import rxhttp.wrapper.entity.TypeUtils;
import rxhttp.wrapper.exception.ApiException;
import rxhttp.wrapper.exception.TokenExpiredException;

/** The rules every answer goes through: ResponseParser's codes and ErrorInfo's mapping. */
public class NetworkRulesTest extends AppTest {

    /**
     * T is inferred from the variable the caller assigns to, so a Type that does not match that
     * variable shows up only as a ClassCastException at run time.
     */
    private static <T> T parse(String json, Type type) throws IOException {
        return new ResponseParser<T>(type).onParse(
                ResponseBody.create(json, MediaType.parse("application/json")));
    }

    /**
     * Returns the ApiException the parser throws. Any other IOException becomes an AssertionError,
     * so only a refusal counts as the expected result.
     */
    private static ApiException refused(String json, Type type) {
        try {
            parse(json, type);
        } catch (ApiException e) {
            return e;
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // fail throws, so the return below is never reached and only satisfies the compiler.
        fail("expected the answer to be refused: " + json);
        return null;
    }

    @Test
    public void responseParserReturnsDataForCodes0And200() throws IOException {
        FetchImgEntity image = parse("{\"code\":200,\"msg\":\"ok\",\"data\":{\"imgLink\":\"a.png\"}}", FetchImgEntity.class);
        assertEquals("a.png", image.getImgLink());
        List<FetchImgEntity> list = parse("{\"code\":0,\"msg\":\"ok\",\"data\":[{\"imgLink\":\"b.png\"}]}",
                TypeUtils.getParameterized(List.class, FetchImgEntity.class));
        assertEquals("b.png", list.get(0).getImgLink());
        // An empty list inside a page wrapper is accepted with total 0, unlike the bare empty list
        // refused in the next test.
        ListBaseEntity<FetchImgEntity> page = parse("{\"code\":200,\"msg\":\"ok\",\"data\":{\"list\":[],\"total\":0,\"hasNextPage\":false}}",
                TypeUtils.getParameterized(ListBaseEntity.class, FetchImgEntity.class));
        assertEquals(0, page.getTotal());
    }

    @Test
    public void responseParserRefusesEmptyListsAndOtherCodes() {
        // A bare empty list is refused even with code 200, and the code ends up as the exception's
        // localized message.
        ApiException empty = refused("{\"code\":200,\"msg\":\"nothing\",\"data\":[]}", TypeUtils.getParameterized(List.class, FetchImgEntity.class));
        assertEquals("200", empty.getLocalizedMessage());
        ApiException wrong = refused("{\"code\":500,\"msg\":\"Wrong password\",\"data\":{\"imgLink\":\"x\"}}", FetchImgEntity.class);
        assertEquals("500", wrong.getLocalizedMessage());
        // For refusals the code travels in getLocalizedMessage and the server's msg in getMessage.
        assertEquals("Wrong password", wrong.getMessage());
        // Code 110 is refused for an ordinary entity. Code 201 is refused even though its data is
        // null.
        refused("{\"code\":110,\"msg\":\"update\",\"data\":{\"imgLink\":\"x\"}}", FetchImgEntity.class);
        refused("{\"code\":201,\"msg\":\"no data\",\"data\":null}", FetchImgEntity.class);
    }

    @Test
    public void responseParserLetsUpdateCodesThroughOnlyForInit() throws IOException {
        // Code 111 gets through for AppInitEntity, and the code is copied onto the entity as
        // updateCode.
        AppInitEntity init = parse("{\"code\":111,\"msg\":\"update\",\"data\":{\"gameMenuIsShow\":\"1\"}}", AppInitEntity.class);
        assertEquals(111, init.updateCode);
    }

    @Test
    public void responseParserFallsBackToMsgForStringsAndToAnObjectForCode200() throws IOException {
        assertEquals("registered", parse("{\"code\":200,\"msg\":\"registered\",\"data\":null}", String.class));
        // With no data key and code 200, the result is a plain Object instance, not null.
        Object nothing = parse("{\"code\":200,\"msg\":\"ok\"}", Object.class);
        assertSame(Object.class, nothing.getClass());
    }

    @Test
    public void errorInfoMapsFailures() {
        assertEquals("3", new ErrorInfo(new SocketTimeoutException()).getErrorMsg());
        assertEquals("4", new ErrorInfo(new ConnectException()).getErrorMsg());
        ErrorInfo api = new ErrorInfo(new ApiException("202", "An order is pending", null));
        assertEquals(202, api.getErrorCode());
        assertEquals("An order is pending", api.getMessage());
        // With an empty msg, the code text is reported as the message instead.
        ErrorInfo bare = new ErrorInfo(new ApiException("500", "", null));
        assertEquals("500", bare.getErrorMsg());
        assertEquals("boom", new ErrorInfo(new IllegalStateException("boom")).getErrorMsg());
        // Exceptions that are neither network nor API failures keep their own message and report
        // code 0.
        assertEquals(0, new ErrorInfo(new IllegalStateException("boom")).getErrorCode());
    }

    /**
     * Public and static so EventBus can create the subscription and call onState. It records every
     * String posted while it is registered.
     */
    public static class StateListener {
        final List<String> states = new ArrayList<>();

        @Subscribe
        public void onState(String state) {
            states.add(state);
        }
    }

    @Test
    public void refusedTokenIsPostedAsLoginTimeOut() {
        StateListener listener = new StateListener();
        EventBus.getDefault().register(listener);
        try {
            ErrorInfo expired = new ErrorInfo(new TokenExpiredException("403"));
            assertNull(expired.getErrorMsg());
            // After both expired-token errors, exactly one state has reached the listener.
            new ErrorInfo(new TokenExpiredException("401"));
            assertEquals(1, listener.states.size());
            assertEquals("login_time_out", listener.states.get(0));
        } finally {
            // Done in finally because the default bus is shared by all tests, and a failed
            // assertion must not leave the listener registered.
            EventBus.getDefault().unregister(listener);
        }
    }
}
