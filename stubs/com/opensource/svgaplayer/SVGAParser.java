package com.opensource.svgaplayer;

import android.content.Context;

/** Stand-in for the SVGA player's SVGAParser (Kotlin companion shape): nothing is parsed until asked, and no one asks. */
public class SVGAParser {

    public static final Companion Companion = new Companion();
    private static final SVGAParser SHARED = new SVGAParser();

    public void init(Context context) {
    }

    public static final class Companion {
        public SVGAParser shareParser() {
            return SHARED;
        }
    }
}
