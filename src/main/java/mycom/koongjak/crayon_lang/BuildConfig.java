package mycom.koongjak.crayon_lang;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
