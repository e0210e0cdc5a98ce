package com.net.lib;

public final class R {
    private R() {}

    public static final class string {
        private string() {}

        public static int http_code_100001 = 2131888058;
        public static int http_code_100002 = 2131888059;
        public static int http_code_100003 = 2131888060;
        public static int http_code_100004 = 2131888061;
        public static int http_code_100005 = 2131888062;
        public static int http_code_100006 = 2131888063;
        public static int http_code_100007 = 2131888064;
        public static int http_code_100008 = 2131888065;
        public static int http_code_100009 = 2131888066;
        public static int http_code_100401 = 2131888067;
        public static int http_code_401 = 2131888068;
        public static int http_code_403 = 2131888069;
        public static int http_code_500 = 2131888070;
        public static int http_code_unknown = 2131888071;
        public static int http_data_explain_error = 2131888072;
        public static int http_network_error = 2131888073;
        public static int http_request_cancel = 2131888074;
        public static int http_response_error = 2131888075;
        public static int http_response_md5_error = 2131888076;
        public static int http_response_null_body = 2131888077;
        public static int http_server_error = 2131888078;
        public static int http_server_out_time = 2131888079;
        public static int http_token_error = 2131888080;
        public static int http_unknown_error = 2131888081;
    }
}
