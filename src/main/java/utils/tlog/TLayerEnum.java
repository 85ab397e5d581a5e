/*
 * Typed form of the first eighteen TLayer codes. initTLogger stores only getLayerType(), so the
 * log line carries the two-letter string, not the constant name.
 */
package utils.tlog;

public enum TLayerEnum
{
	hardware("HW"),
	network("NW"),
	webServerApache("HT"),
	webServerTomcat("TO"),
	userInterface("UI"),
	cassandra("CA"),
	hadoop("HD"),
	stockDatabase("SD"),
	securityMachine("SE"),
	snsPlatform("PL"),
	linkPlatform("LP"),
	chartPlatform("CH"),
	batchPlatform("BA"),
	imageResizeingPlatform("IR"),
	videoEncodingPlatform("MO"),
	mobilePlatform("MP"),
	openAPIClient("WP"),
	openAPI("OA");
	
	/**
	 * The string assigned here is what appears in the log line and must stay equal to the matching
	 * TLayer value.
	 */
	private String layerType;
	TLayerEnum(String layerType)
	{
		this.layerType = layerType;
	}
	
	public String getLayerType()
	{
		return this.layerType;
	}

}
