/*
 * Shrinks and straightens a photo given by file path. A bounds-only decode gives the pixel count,
 * which picks a sample size, and the full decode uses it. The EXIF orientation then becomes a
 * rotation through exifToDegrees. copyResizeImageBasic writes the result as a quality-90 JPEG with
 * the same file name into a Picture folder under Utils.getExDir and frees the bitmap, while
 * decodeResizedImage hands the bitmap back to its caller.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageUtil {

	/**
	 * Returns true only once the bitmap has been compressed into the output stream; a failed
	 * decode, a folder that cannot be created or a write error leaves it false.
	 */
	public static boolean copyResizeImageBasic(Context context, String imagePath){

		boolean success = false;

		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			// Fills outWidth and outHeight without allocating pixels, so the size test below costs
			// no bitmap memory.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(imagePath, options);


			// Example: 4000x3000 is 12,000,000 pixels, above 3000*2530 = 7,590,000, so it decodes
			// at a quarter per side as 1000x750; 1920x1080 (2,073,600) only passes the 1600*840 =
			// 1,344,000 test and gets 2; smaller images are not sampled.
			BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
			// Calculate inSampleSize
			if(options.outHeight*options.outWidth > 3000*2530){
				decodeOptions.inSampleSize = 4;
			} else if(options.outHeight*options.outWidth > 1600*840){
				decodeOptions.inSampleSize = 2;
			}  
			Bitmap srcBitmap = BitmapFactory.decodeFile(imagePath, decodeOptions);

			try
			{
				ExifInterface exif = new ExifInterface(imagePath);
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
			    int rotate = exifToDegrees(orientation);
				Matrix matrix = new Matrix();
			    // A missing tag reads as ORIENTATION_NORMAL, which exifToDegrees maps to 0, so the
			    // matrix stays identity.
			    if (orientation != ExifInterface.ORIENTATION_UNDEFINED) 
			    {
			    	matrix.preRotate(rotate);
			    }
			    // If the decode returned null, getWidth throws here; that is not an IOException,
			    // so the outer catch returns false.
			    srcBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);

			}
			catch (IOException e)
			{
				e.printStackTrace();
			}

			try {

				if(!new File(Utils.getExDir(context)+"/Picture/").exists()) {
					if(!new File(Utils.getExDir(context)+"/Picture/").mkdirs()) {
						throw new IOException("Path to file could not be created.");
					}
				} 

				imagePath = Utils.getExDir(context) + "/Picture/" + new File(imagePath).getName();
				File imageFile = new File(imagePath);

				FileOutputStream outStream = null;
				try {
					imageFile.createNewFile();
					outStream = new FileOutputStream(imageFile);
					srcBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outStream);
					success = true;
				} catch (Exception e) {
					e.printStackTrace();
				}

				finally {
					try{
						if (outStream != null) {
							outStream.close();
						}
						srcBitmap.recycle();

					}catch(IOException e){
						e.printStackTrace();
					}
				}

			} catch (Exception e) {
				e.printStackTrace();
			}
		} catch (Exception e) {
			return false;
		}


		return success;	
	}

	/**
	 * Only the three pure rotation values give 90, 180 or 270; every other value, the mirrored
	 * ones and NORMAL included, gives 0.
	 */
	public static int exifToDegrees(int exifOrientation) 
	{        
	    if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) 
	    { 
	        return 90; 
	    } 
	    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) 
	    {  
	        return 180; 
	    } 
	    else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) 
	    {  
	        return 270; 
	    }               
	    return 0;    
	} 

	/**
	 * Returns null when the file cannot be decoded, because the resulting exception lands in the
	 * empty outer catch while srcBitmap is still null; if only the EXIF read fails, the unrotated
	 * bitmap comes back.
	 */
	public static Bitmap decodeResizedImage(Context context,String imagePath){

		Bitmap srcBitmap=null;
		try{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(imagePath, options);


		BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
		// Calculate inSampleSize
		if(options.outHeight*options.outWidth > 3000*2530){
			decodeOptions.inSampleSize = 4;
		} else if(options.outHeight*options.outWidth > 1600*840){
			decodeOptions.inSampleSize = 2;
		}  
		srcBitmap = BitmapFactory.decodeFile(imagePath, decodeOptions);

		try
		{
			ExifInterface exif = new ExifInterface(imagePath);
			int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		    int rotate = exifToDegrees(orientation);
			Matrix matrix = new Matrix();
		    if (orientation != ExifInterface.ORIENTATION_UNDEFINED) 
		    {
		    	matrix.preRotate(rotate);
		    }
		    Bitmap rotatedBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, srcBitmap.getWidth(), srcBitmap.getHeight(), matrix, true);
		    // createBitmap may hand back the source itself, which must then stay usable
		    if (rotatedBitmap != srcBitmap) {
		    	srcBitmap.recycle();
		    }
		    srcBitmap = rotatedBitmap;
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

	}catch(Exception e){
		
	}

		return srcBitmap;	
	}
}
