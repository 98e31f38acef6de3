package com.lge.UDAP.ROAP.Request;

/**
 * Results and types that the answers to requests and demands carry. On the wire each is sent as
 * its position in the enum.
 */
public class ROAPRequest {
	public enum ROAPAuthResult { OK, FAIL }

	public enum ROAPCapabilityResult { OK, FAIL }

	public enum ROAPSyncStatusInfoResult { OK, FAIL }

	public enum ROAPContentsListResult { OK, FAIL }

	public enum ROAPSoundPrivacyInfoResult { OK, FAIL }

	/**
	 * In the order of Define's DISC_* values, so a result's position is the disc status the
	 * screens show.
	 */
	public enum ROAPInformationResult { NO_DISC, OK, NO_INFO, NO_IMAGE, INVALID }

	public enum ROAPContentsInfoType { DISC, BGM }

	public enum ROAPContentsDataType { XML, IMAGE }

	public enum ROAPContentsMediaType { HDD, USB, MEDIA_LINK }
}
