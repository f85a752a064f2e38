/*
 * Declares a class whose main method does nothing.
 */
package cn.edu.belriza.nggis.project.geology.utils;

public class GeoTifReader {

	public static void main(String[] args) {
	}

}
