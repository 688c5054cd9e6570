/*
 * Reads a response body as a CommonBaseEntity envelope around the requested type, then either
 * returns its data or throws ApiException with the envelope's code and msg. Codes 0 and 200 count
 * as success unless the data is an empty list. Codes 110 and 111 pass only for AppInitEntity data.
 */
package com.gs.ic7.network.base;

import com.gs.ic7.network.entity.AppInitEntity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import okhttp3.ResponseBody;

import androidx.annotation.NonNull;

import rxhttp.wrapper.annotation.Parser;
import rxhttp.wrapper.entity.TypeUtils;
import rxhttp.wrapper.exception.ApiException;
import rxhttp.wrapper.parse.AbstractParser;
import rxhttp.wrapper.utils.ResponseConverter;

/**
 * 自定义解析
 *
 * @param <T> 需要解析的目标类
 */
@Parser(name = "Response", wrappers = {List.class, ListBaseEntity.class})
public class ResponseParser<T> extends AbstractParser<T> {

    public ResponseParser() {
        super();
    }

    public ResponseParser(Type type) {
        super(type);
    }

    @Override
    public T onParse(@NonNull ResponseBody value) throws IOException {
        final Type type = TypeUtils.getParameterized(CommonBaseEntity.class, mType); // 获取当前需要解析的目标实体类类型
        CommonBaseEntity<T> result = (CommonBaseEntity<T>) ResponseConverter.convert(value, type); // 解析为 CommonBaseEntity 包装对象
        T data = result.getData();
        // For a String target with null data, msg becomes the result, so code 200 with msg "ok"
        // returns "ok".
        if (data == null && mType == String.class) {
            data = (T) result.getMsg();
        }
        if (data != null) {
            if (result.getCode() == 0 || result.getCode() == 200) {
                if (data instanceof List) {
                    if (((List) data).size() == 0) {
                        // An empty list fails even on code 200, so callers get an ApiException
                        // rather than an empty list.
                        throw new ApiException(String.valueOf(result.getCode()), result.getMsg(), value);
                    }
                }
                return data;
            } else if (result.getCode() == 110 || result.getCode() == 111) {
                // The code is copied into updateCode so the caller can tell 110 from 111 after a
                // normal return.
                if (data instanceof AppInitEntity) {
                    ((AppInitEntity) data).updateCode = result.getCode();
                    return data;
                }
            }
        } else if (result.getCode() == 200) {
            // Code 200 with no data returns a bare Object instead of throwing.
            data = (T) new Object();
            return data;
        }

        // Reached for every other case, for example code 500, or code 110 with data that is not an
        // AppInitEntity.
        throw new ApiException(String.valueOf(result.getCode()), result.getMsg(), value);

    }
}
