package com.dorrario.base64_codec;

public final class R {
    private R() {

    }
}
