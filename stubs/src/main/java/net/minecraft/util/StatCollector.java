// Stand-in for Minecraft's StatCollector: translates from the en_US.lang files of the loaded domains.
package net.minecraft.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class StatCollector
{
	private static final Properties lang = new Properties();

	/** Host: reads assets/DOMAIN/lang/en_US.lang from the classpath, where it is. */
	public static void load(String domain)
	{
		try (InputStream in = StatCollector.class.getResourceAsStream("/assets/" + domain + "/lang/en_US.lang"))
		{
			if (in != null) { lang.load(new InputStreamReader(in, StandardCharsets.UTF_8)); }
		}
		catch (IOException e) { throw new UncheckedIOException(e); }
	}

	public static String func_74838_a(String key) { return lang.getProperty(key, key); }
}
