package com.evvirio.jieli;

public final class R {
    private R() {}
}
