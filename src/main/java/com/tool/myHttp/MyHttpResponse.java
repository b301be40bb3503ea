package com.tool.myHttp;

public interface MyHttpResponse {
    // text 不为 null：成功时为返回内容，失败时为返回内容或错误信息
    void onResult(boolean result, String text);
}
