/*
 * Holds one coin transaction's text fields together with a large set of news-item fields, such as
 * title, link, author, counts and thumbnail details. Every accessor stores or returns its field
 * unchanged, with no derived values and no checks. The int fields start at 0 except GroupCnt,
 * which starts at -1, and the String fields start as empty text.
 */
package com.brivetia.newstong.dto;

public class MyCoin_data {
	
	String tx_date = "";
	String tx_memo = "";
	/**
	 * tx_coin is a String, so setting it performs no numeric check, and code that does arithmetic
	 * with it must parse it first.
	 */
	String tx_coin = "";
	int AllianceSeq = 0;
	
	String Alliance = "";
	
	int CategorySeq = 0;
	
	String Category = "";
	int Seq = 0;
	int Level = 0;
	int Type = 0;
	int DeskType = 0;
	String DeskView = "";

	/** 원문 기사*/
	String NewsLink = "";
	
	/** 제목*/
	String Title = "";
	
	/** 설명*/
	String Description = "";
	
	/** 작성자*/
	String Author = "";
	
	/** 작성 날짜*/
	String PubDateTime = "";
	
	/** NewsTotalCount*/
	int NewsTotalCount = 0;
	/** CommentCnt*/
	int CommentCnt = 0;
	
	/** 요약*/
	String Summary = "";
	
	/**
	 * dateTime is separate from PubDateTime: each has its own accessors, and nothing here keeps
	 * the two in step.
	 */
	String dateTime = "";
	
	/** 섬네일 사이즈 가로*/
	String sWidth = "";
	
	/** 섬네일 사이즈 세로*/
	String sHeight = "";
	
	String PrimaryNews = "";
	
	/** 헤드라인 뉴스 노출 여부*/
	String Headline = "";
	
	String overlap = "";
	
	String newsView = "";
	
	
	/**
	 * GroupCnt starts at -1 while the other int fields start at 0, so an instance whose count was
	 * never set reads as -1 rather than 0.
	 */
	int GroupCnt = -1;
	
	/** 이미지 타입*/
	String isphotoNew = "";
	
	
	/** 썸네일 이미지 정보*/
	String thumbnail_url = "";
	
	int ViewType = 0;
	
	
	

	public String getTx_date() {
		return tx_date;
	}

	public void setTx_date(String tx_date) {
		this.tx_date = tx_date;
	}

	public String getTx_memo() {
		return tx_memo;
	}

	public void setTx_memo(String tx_memo) {
		this.tx_memo = tx_memo;
	}

	public String getTx_coin() {
		return tx_coin;
	}

	public void setTx_coin(String tx_coin) {
		this.tx_coin = tx_coin;
	}

	public int getAllianceSeq() {
		return AllianceSeq;
	}

	public void setAllianceSeq(int allianceSeq) {
		AllianceSeq = allianceSeq;
	}

	public String getAlliance() {
		return Alliance;
	}

	public void setAlliance(String alliance) {
		Alliance = alliance;
	}

	public int getCategorySeq() {
		return CategorySeq;
	}

	public void setCategorySeq(int categorySeq) {
		CategorySeq = categorySeq;
	}

	public String getCategory() {
		return Category;
	}

	public void setCategory(String category) {
		Category = category;
	}

	public int getSeq() {
		return Seq;
	}

	public void setSeq(int seq) {
		Seq = seq;
	}

	public int getLevel() {
		return Level;
	}

	public void setLevel(int level) {
		Level = level;
	}

	public int getType() {
		return Type;
	}

	public void setType(int type) {
		Type = type;
	}

	public int getDeskType() {
		return DeskType;
	}

	public void setDeskType(int deskType) {
		DeskType = deskType;
	}

	public String getDeskView() {
		return DeskView;
	}

	public void setDeskView(String deskView) {
		DeskView = deskView;
	}

	public String getNewsLink() {
		return NewsLink;
	}

	public void setNewsLink(String newsLink) {
		NewsLink = newsLink;
	}

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getDescription() {
		return Description;
	}

	public void setDescription(String description) {
		Description = description;
	}

	public String getAuthor() {
		return Author;
	}

	public void setAuthor(String author) {
		Author = author;
	}

	public String getPubDateTime() {
		return PubDateTime;
	}

	public void setPubDateTime(String pubDateTime) {
		PubDateTime = pubDateTime;
	}

	/**
	 * NewsTotalCount and CommentCnt are plain ints with no lower bound; a negative value passed to
	 * their setters is stored as is.
	 */
	public int getNewsTotalCount() {
		return NewsTotalCount;
	}

	public void setNewsTotalCount(int newsTotalCount) {
		NewsTotalCount = newsTotalCount;
	}

	public String getSummary() {
		return Summary;
	}

	public void setSummary(String summary) {
		Summary = summary;
	}

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	/**
	 * The accessor pair is named Thumbnailurl, without the underscore in the field name
	 * thumbnail_url, so searching for the field name will not find these methods.
	 */
	public String getThumbnailurl() {
		return thumbnail_url;
	}
	

	public void setThumbnailurl(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}
	
	/**
	 * The getters getsWidth and getsHeight take their names from the fields sWidth and sHeight.
	 * Both sizes are kept as Strings, so no numeric form is stored or checked.
	 */
	public String getsWidth() {
		return sWidth;
	}

	public void setsWidth(String sWidth) {
		this.sWidth = sWidth;
	}

	public String getsHeight() {
		return sHeight;
	}

	public void setsHeight(String sHeight) {
		this.sHeight = sHeight;
	}

	
	/**
	 * For PrimaryNews, Headline, overlap and newsView the setter comes before the getter; each
	 * pair is a plain pass-through like the rest.
	 */
	public void setPrimaryNews(String primaryNews) {
		PrimaryNews = primaryNews;
	}

	public String getPrimaryNews() {
		return PrimaryNews;
	}

	public void setHeadline(String headline) {
		Headline = headline;
	}

	public String getHeadline() {
		return Headline;
	}

	public void setOverlap(String overlap) {
		this.overlap = overlap;
	}

	public String getOverlap() {
		return overlap;
	}

	public void setNewsView(String newsView) {
		this.newsView = newsView;
	}

	public String getNewsView() {
		return newsView;
	}

	public int getCommentCnt() {
		return CommentCnt;
	}

	public void setCommentCnt(int commentCnt) {
		CommentCnt = commentCnt;
	}

	public int getGroupCnt() {
		return GroupCnt;
	}

	public void setGroupCnt(int groupCnt) {
		GroupCnt = groupCnt;
	}

	public String getIsphotoNew() {
		return isphotoNew;
	}

	public void setIsphotoNew(String isphotoNew) {
		this.isphotoNew = isphotoNew;
	}

	public int getViewType() {
		return ViewType;
	}

	/**
	 * ViewType is a plain int with no allowed set of values enforced; any number passed in is
	 * kept.
	 */
	public void setViewType(int viewType) {
		ViewType = viewType;
	}



}
