/*
 * Prints the WGS84 bounding box of a shapefile or GeoTIFF named on the command line, as
 * "minX,minY,maxX,maxY". The file suffix chooses the reader. Both readers take the layer's own CRS
 * and envelope, reproject the envelope to WGS84 and print it. If reading or reprojecting fails, a
 * fixed default box is printed instead. The static block sets longitude-first axis order before
 * any CRS is built, so axis 0 is longitude.
 */
package cn.edu.belriza.nggis.project.geology.utils;

import java.io.File;

import org.geotools.coverage.grid.GridCoverage2D;
import org.geotools.data.simple.SimpleFeatureSource;
import org.geotools.gce.geotiff.GeoTiffFormat;
import org.geotools.geometry.GeneralEnvelope;
import org.geotools.geometry.jts.ReferencedEnvelope;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.coverage.grid.GridCoverageReader;
import org.opengis.feature.simple.SimpleFeatureType;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;

public class CaculateShapeBounds {
	static{
		// force longitude/latitude (x, y) axis order
		System.setProperty("org.geotools.referencing.forceXY", "true");
	}
	public static void main(String[] args) throws Exception
	{
		// With no argument the program exits without printing anything.
		if(args.length<1)
			return ;
		String strPath = args[0];
		strPath = strPath.trim();
		// The suffix match is case-sensitive and ignores the dot, so "a.SHP" or "a.png" prints
		// nothing.
		if(strPath.endsWith("shp"))
		{
			new CaculateShapeBounds().getBoundsFromBoundShp(strPath);
		}
		else if(strPath.endsWith("tif")||strPath.endsWith("tiff")){
			new CaculateShapeBounds().getBoundsFromTiffRaster(strPath);
		}
	}
	/** 导入栅格图层并获取bound
	 * @param boundLayerPath
	 */
	private boolean getBoundsFromTiffRaster(String boundLayerPath) throws Exception {
		try{
			File tiff = new File(boundLayerPath);
			// Asserts run only with -ea, so a missing file usually fails later and drops into the
			// catch, which prints the default box.
			assert tiff.exists() && tiff.canRead() && tiff.isFile();
			final GeoTiffFormat format = new GeoTiffFormat();
			final GridCoverageReader reader = format.getReader(tiff);
			final GridCoverage2D gc = (GridCoverage2D) reader.read(null);
			final CoordinateReferenceSystem sourceCRS = gc.getCoordinateReferenceSystem2D();
			final GeneralEnvelope sourceEnvelope = (GeneralEnvelope) gc.getEnvelope();
			// target: WGS84 geographic coordinates
			final CoordinateReferenceSystem targetCRS = DefaultGeographicCRS.WGS84;
			// Lenient lookup still returns a transform when datum-shift parameters are missing, at
			// some cost in accuracy.
			final MathTransform transform = CRS.findMathTransform(sourceCRS, targetCRS, true);
			// The result is a new envelope in WGS84 degrees that encloses the transformed source
			// box.
			GeneralEnvelope gEnv = CRS.transform(transform, sourceEnvelope);
			gEnv.setCoordinateReferenceSystem(targetCRS);
			double minX = gEnv.getMinimum(0);
			double maxX = gEnv.getMaximum(0);
			double minY = gEnv.getMinimum(1);
			double maxY = gEnv.getMaximum(1);
			reader.dispose();
			gc.dispose(true);
			// Values are printed in min-longitude, min-latitude, max-longitude, max-latitude
			// order, e.g. "110.0,30.0,112.5,31.0".
			System.out.println(minX+","+minY+","+maxX+","+maxY);
			}catch(Exception e){
				// default bounds when the layer cannot be read
				System.out.println("102.7,21.7,128,40.9");
			}
		return true;
	}
	/** 导入边界Shp图层并获取bound
	 * @param boundLayerPath
	 */
	private boolean getBoundsFromBoundShp(String boundLayerPath) {
		try{
			SimpleFeatureSource fs = new ShpFileReader().getFeatureSource(boundLayerPath);
			fs.getFeatures();
			SimpleFeatureType TYPE = fs.getSchema();
			ReferencedEnvelope sourceEnvelope = fs.getBounds();
			CoordinateReferenceSystem sourceCRS = TYPE.getCoordinateReferenceSystem();
			// target: WGS84 geographic coordinates
			final CoordinateReferenceSystem targetCRS = DefaultGeographicCRS.WGS84;
			final MathTransform transform = CRS.findMathTransform(sourceCRS, targetCRS, true);
			GeneralEnvelope gEnv = CRS.transform(transform, sourceEnvelope);
			gEnv.setCoordinateReferenceSystem(targetCRS);
			double minX = gEnv.getMinimum(0);
			double maxX = gEnv.getMaximum(0);
			double minY = gEnv.getMinimum(1);
			double maxY = gEnv.getMaximum(1);
			System.out.println(minX+","+minY+","+maxX+","+maxY);
			}catch(Exception e){
				// default bounds when the layer cannot be read
				System.out.println("102.7,21.7,128,40.9");
			}
		return true;
	}
}
