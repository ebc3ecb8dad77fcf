package com.obritra.android.protobuf;

public final class R {
    private R(){}
}
