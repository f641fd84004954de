package pl.lorletix.yanosik.mobi.android.resources;

public final class R {
}
