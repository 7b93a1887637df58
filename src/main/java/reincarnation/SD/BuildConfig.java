package reincarnation.SD;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
