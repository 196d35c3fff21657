/*
 * Carries one server record as plain strings between the service threads and DBAdapter. A news
 * record fills the name, description, date, content link, thumbnail, download, count and server id
 * fields, which insertData and updateData write to the news table. A share record fills only the
 * two share fields, which insertshareData writes to the share table. Fields that are never set
 * stay null.
 */
package com.telsarel.updateNotifiction;

public class UpdateData {
	
	//Variables
	String updateName;
	String updateDescription;
	String updateDate;
	String serverRowId;
	String contentLink;
	String thumbURL;
	String originalURL;
	String downloadURL;
	/**
	 * Kept as text to match the up_count column; UpdatedNews reads it back from the store and
	 * sends it as COUNT.
	 */
	String updateCount;
	/**
	 * Kept apart from serverRowId because share rows are keyed by their own server_row_id column.
	 */
	String SharLink_serverRowId;
	String ShareLink;
	
	
	public String getShareLink() {
		return ShareLink;
	}
	public void setShareLink(String shareLink) {
		ShareLink = shareLink;
	}
	public String getSharLink_serverRowId() {
		return SharLink_serverRowId;
	}
	public void setSharLink_serverRowId(String sharLink_serverRowId) {
		SharLink_serverRowId = sharLink_serverRowId;
	}
	public String getThumbURL() {
		return thumbURL;
	}
	public void setThumbURL(String thumbURL) {
		this.thumbURL = thumbURL;
	}
	public String getOriginalURL() {
		return originalURL;
	}
	public void setOriginalURL(String originalURL) {
		this.originalURL = originalURL;
	}
	public String getDownloadURL() {
		return downloadURL;
	}
	public void setDownloadURL(String downloadURL) {
		this.downloadURL = downloadURL;
	}
	
	public String getServerRowId() {
		return serverRowId;
	}
	public void setServerRowId(String serverRowId) {
		this.serverRowId = serverRowId;
	}
	public String getUpdateName() {
		return updateName;
	}
	public void setUpdateName(String updateName) {
		this.updateName = updateName;
	}
	public String getUpdateDescription() {
		return updateDescription;
	}
	public void setUpdateDescription(String updateDescription) {
		this.updateDescription = updateDescription;
	}
	public String getUpdateDate() {
		return updateDate;
	}
	public void setUpdateDate(String updateDate) {
		this.updateDate = updateDate;
	}
	public String getUpdateCount() {
		return updateCount;
	}
	public void setUpdateCount(String updateCount) {
		this.updateCount = updateCount;
	}
	public String getContentLink() {
		return contentLink;
	}
	public void setContentLink(String contentLink) {
		this.contentLink = contentLink;
	}
	
	

}
