package com.calleria.friendchat.livetalk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.calleria.friendchat.livetalk";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 7;
  public static final String VERSION_NAME = "1.6";
  public static final String BASE_OAUTH_METHOD = "anonymous";
  public static final String SHARED_PREFS = "NORTHGHOST_SHAREDPREFS";
  public static final String STORED_HOST_URL_KEY = "com.northghost.afvclient.STORED_HOST_KEY";
  public static final String STORED_CARRIER_ID_KEY = "com.northghost.afvclient.CARRIER_ID_KEY";
  

  public static String decodeXorString(Object baseValue) {
        String in = ((String) baseValue);

        // Walks from the end, XOR-ing characters alternately with 0x5b and 0x1d
        int len = in.length();
        char[] tmp = new char[len];
        for (int i=len-1; i>=0; ) {
            tmp[i] = (char)(in.charAt(i--) ^ 91);
            if (i < 0) break;
            tmp[i] = (char)(in.charAt(i--) ^ 29);
        }

        return new String(tmp);
}
}
