/*
 * Runs CaculateShapeBounds.main on test resource files, captures its standard output and checks
 * the printed bounds.
 */
package cn.edu.belriza.nggis.project.geology.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.junit.Test;

public class CaculateShapeBoundsTest {
	private static final String DIR = "src/test/resources/";
	/**
	 * Expected output when a raster or shapefile path cannot be read.
	 */
	private static final String DEFAULT = "102.7,21.7,128,40.9";

	private static String run(String... args) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			CaculateShapeBounds.main(args);
		} finally {
			// Restored in finally so that a throwing main still leaves later tests printing to the
			// real console.
			System.setOut(out);
		}
		// Trimming removes surrounding whitespace such as a trailing line break, so empty output
		// compares equal to "".
		return buf.toString("UTF-8").trim();
	}

	/**
	 * Fails if the line holds a different count of values or if any value differs from the
	 * expected one by more than 0.001.
	 */
	private static void assertBounds(double[] expected, String line) {
		// expected numbers from gdaltransform, EPSG:32650 -> EPSG:4326
		assertArrayEquals(expected, Arrays.stream(line.split(",")).mapToDouble(Double::parseDouble).toArray(), 1e-3);
	}

	@Test
	public void tiffBoundsInWgs84EvenWithLeadingSpace() throws Exception {
		assertBounds(new double[] {115.945529, 31.603769, 115.987995, 31.631173}, run(" " + DIR + "area.tif"));
	}

	@Test
	public void shpBoundsInWgs84() throws Exception {
		assertBounds(new double[] {117.0, 36.144512, 117.222825, 36.325030}, run(DIR + "area.shp"));
	}

	@Test
	public void unreadableLayersPrintDefaultBoundsOtherPathsNothing() throws Exception {
		assertEquals(DEFAULT, run(DIR + "text.tif"));
		assertEquals(DEFAULT, run(DIR + "missing.shp"));
		assertEquals("", run(DIR + "area.prj"));
	}
}
