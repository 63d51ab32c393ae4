package sk.minotra;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric never loads javax.* classes into its sandbox, so the bridge's javax.microedition
 * classes would see a second, inert copy of Android. This runner has the sandbox load them too.
 */
public class MidletRunner extends RobolectricTestRunner {

	public MidletRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new Configuration(new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method)));
	}

	static class Configuration extends InstrumentationConfiguration {
		Configuration(Builder b) {
			super(b.classNameTranslations, b.interceptedMethods, new ArrayList<>(b.instrumentedPackages),
					new ArrayList<>(b.instrumentedClasses), b.classesToNotAcquire, b.packagesToNotAcquire,
					b.classesToNotInstrument, b.packagesToNotInstrument, b.classesToNotInstrumentRegex);
		}

		@Override
		public boolean shouldAcquire(String name) {
			return name.startsWith("javax.microedition.") || super.shouldAcquire(name);
		}

		@Override
		public boolean equals(Object o) {
			return o instanceof Configuration && super.equals(o);
		}

		@Override
		public int hashCode() {
			return super.hashCode() * 31 + 7;
		}
	}
}
