/*
 * Holds the values of one news item in package-private fields, along with layout flags and nested
 * items. String fields start as "", numbers and booleans start at fixed values, and object
 * references start as null. Nearly every accessor pair stores the given value and returns it
 * unchanged. Some fields point to other News_data instances or to lists of them, so one object can
 * carry a small tree of items. Three inner classes hold image rows, economy rows and
 * recommendation names; each one needs an enclosing News_data instance to be created.
 */
package com.brivetia.newstong.dto;

import java.util.ArrayList;

public class News_data {
	/**
	 * Every String field starts as "" rather than null, so a getter returns a non-null value until
	 * a setter is passed null. Other code in this package can also read or write these fields
	 * directly, because none of them has an access modifier.
	 */
	String writerName = "";
	int AllianceSeq = 0;
	String Alliance = "";
	int CategorySeq = 0;
	String Category = "";
	int Seq = 0;
	int Level = 0;
	int Type = 0;
	int DeskType = 0;
	String DeskView = "";
	String NewsLink = "";
	String Title = "";
	String ImgUrl = "";
	String Description = "";
	String Author = "";
	String PubDateTime = "";
	int NewsTotalCount = 0;
	int CommentCnt = 0;
	String Summary = "";
	String dateTime = "";
	/**
	 * sWidth and sHeight are kept as strings, separate from the int ImageWidth and ImageHeight
	 * further down. Setting one pair does not change the other.
	 */
	String sWidth = "";
	String sHeight = "";
	String PrimaryNews = "";
	String Headline = "";
	String overlap = "";
	String newsView = "";
	String murl = "";
	String Alliance_img = "";
	String ttcoinaddress7 = "";
	String ttcoinaddress3 = "";
	String comentUrl = "";
	String myWriting = "";
	String viewAll = "";
	/**
	 * vodtype and payCheck start at "3" and "0" rather than "", and pbmedia starts at "0". A
	 * freshly built instance therefore reports these values even if no setter has run.
	 */
	String vodtype = "3";
	String payCheck = "0";
	/**
	 * ranking starts at 1, not 0.
	 */
	int ranking = 1;
	String investigateStatus = "";
	int CheerCnt = 0;
	int status = 0;
	String newsPhotourl = "";
	/**
	 * GroupCnt starts at -1. An instance whose setter never ran reports -1, which differs from any
	 * count of 0 or more.
	 */
	int GroupCnt = -1;
	String isphotoNew = "";
	String thumbnail_url = "";
	int ViewType = 0;
	String ttcoincnt = "";
	String ttcoinAddr = "";
	String followers = "";
	String pbmedia = "0";
	String vodurl = "";
	String isLive = "";
	String liveRoomid = "";
	String chatRoomid = "";
	String scheduleid = "";
	boolean nodata = false;
	boolean allianceBlock = false;
	/**
	 * Object references such as this one stay null until their setters run. Callers must
	 * null-check what the getter returns.
	 */
	MyPage_List_data myPage_list_data	= null;
	boolean is_Onemedia_mypage_top	= false;
	/**
	 * The field has the same name as the inner class it lists. Java keeps type names and variable
	 * names apart, so in expressions the bare name NewsTongImageList refers to this field, and in
	 * type positions it refers to the class.
	 */
	ArrayList<NewsTongImageList> NewsTongImageList = null;
	/**
	 * This list, and the Newsbook slots below, hold further News_data objects. A chain of them can
	 * be walked by calling getters on each returned item, with a null check at every level.
	 */
	ArrayList<News_data> RelatedNewsList			= null;
	News_data Newsbook								= null;
	News_data NewsbookHeadline						= null;
	News_data NewsbookLeft							= null;
	News_data NewsbookRight							= null;
	boolean isNewsbookRightBlank					= false;
	boolean isNewsHeadline							= false;
	boolean isBlank									= false;
	boolean isNewsbook								= false;
	boolean isNFTNews								= false;
	/**
	 * This flag is held as an int rather than a boolean, so callers compare it with numbers. It
	 * starts at 0.
	 */
	int isNewsbookTOP								= 0;
	boolean isNewsbookRelated						= false;
	News_data NewsbookTop							= null;
	/**
	 * This flag is the only boolean that starts as true. Any other flag reads false until it is
	 * set.
	 */
	boolean isShowTopPicVideo						= true;
	boolean isShowDescription						= false;
	boolean isNewsbookAlert							= false;
	boolean isAINewsAlert							= false;
	boolean isNewsbookBanner						= false;
	boolean isProgressBar							= false;
	ArrayList<Recommend_data> recommend_data	= null;


    News_Category RealTime_Word_data = null;
	/**
	 * The field shares its name with the inner class Economy_data. That is why the setter must
	 * write this.Economy_data to reach the field.
	 */
	ArrayList<Economy_data> Economy_data	= null;
	News_Category Cafe_List_data = null;
	String BriefingSeq	= "";
	String Subject		= "";
	String BriefingDay	= "";
	boolean isBriefingTop		= false;
	boolean isBriefingBottom	= false;
	
	String SubTitle		= "";
	String ImageUrl		= "";
	String ImageAlt		= "";
	int ImageWidth		= 0;
	int ImageHeight		= 0;
	/**
	 * NftRegistDay and contractId have no getter or setter in this class. They can be read or
	 * written only by direct field access from the same package.
	 */
	String NftRegistDay	= "";
	String NftSelling	= "";
	String contractId	= "";
	String NftMoney		= "";
	String selfCheck	= "";
	boolean isPopularNews= false;
	boolean isCommentNews= false;
	boolean isTopNews= false;
	boolean isSurvey= false;
	boolean isLatestNews= false;
	boolean isPhotoNews= false;
	/**
	 * backpress has no accessor in this class either, so it stays false unless same-package code
	 * assigns it directly.
	 */
	boolean backpress= false;
	String recommend ="";

	public String getWriterName() {
		return writerName;
	}
	public void setWriterName(String name) {
		writerName = name;
	}
	public String getImageUrl() {
		return ImageUrl;
	}
	public void setImageUrl(String img_url) {
		ImageUrl = img_url;
	}
	/**
	 * setImageAlt does not store its argument. This getter therefore returns the initial "" unless
	 * same-package code assigns ImageAlt directly.
	 */
	public String getImageAlt() {
		return ImageAlt;
	}
	public void setImageAlt(String alt) {
		// The value is ignored; ImageAlt keeps its current value.
	}
	public int getImageWidth() {
		return ImageWidth;
	}
	public void setImageWidth(int width) {
		ImageWidth = width;
	}
	public int getImageHeight() {
		return ImageHeight;
	}
	public void setImageHeight(int height) {
		ImageHeight = height;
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
	/**
	 * Setters like this one work without this. because the parameter differs from the field only
	 * in letter case, and Java treats title and Title as different names.
	 */
	public void setTitle(String title) {
		Title = title;
	}
	public String getImgUrl() {
		return ImgUrl;
	}
	public void setImgUrl(String imgUrl) {
		ImgUrl = imgUrl;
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
	 * The accessor name drops the underscore, but it reads and writes the thumbnail_url field.
	 */
	public String getThumbnailurl() {
		return thumbnail_url;
	}
	public void setThumbnailurl(String thumbnail_url) {
		this.thumbnail_url = thumbnail_url;
	}


	/**
	 * Both the getter and its setter use a lowercase s after get/set, matching the field name
	 * sWidth exactly.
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

	public void setPrimaryNews(String PrimaryNews){
		this.PrimaryNews = PrimaryNews;
	}
	
	public String getPrimaryNews(){
		return this.PrimaryNews;
	}
	
	public void setHeadline(String Headline){
		this.Headline = Headline;
	}
	
	public String getHeadline(){
		return this.Headline;
	}
	
	public String getVodtype() {
		return vodtype;
	}

	public void setVodtype(String vodtype) {
		this.vodtype = vodtype;
	}

	public String getPayCheck() {
		return payCheck;
	}

	public void setPayCheck(String payCheck) {
		this.payCheck = payCheck;
	}

	public int getRanking() {
		return ranking;
	}

	public void setRanking(int ranking) {
		this.ranking = ranking;
	}

	public void setOverlap(String overlap){
		this.overlap = overlap;
	}
	
	public String getOverlap(){
		return this.overlap;
	}

	public void setNewsView(String newsView){
		this.newsView = newsView;
	}
	
	public String getNewsView(){
		return this.newsView;
	}

	public void setMurl(String murl){
		this.murl = murl;
	}
	
	public String getAlliance_img(){
		return this.Alliance_img;
	}
	
	public void setAlliance_img(String alliance_img){
		this.Alliance_img = alliance_img;
	}
	
	public String getMurl(){
		return this.murl;
	}
	public int getCommentCnt(){
		return this.CommentCnt;
	}
	public void setCommentCnt(int cmtcnt){
		this.CommentCnt = cmtcnt;
	}

	/**
	 * The getter returns -1 if setGroupCnt has never been called.
	 */
	public int getGroupCnt(){
		return this.GroupCnt;
	}
	public void setGroupCnt(int groupcnt){
		this.GroupCnt = groupcnt;
	}

	public String getIsphotoNew(){
		return this.isphotoNew;
	}
	public void setIsphotoNew(String isphotoNew){
		this.isphotoNew = isphotoNew;
	}
	
	public int getViewType() {
		return ViewType;
	}
	public void setViewType(int viewtype) {
		this.ViewType = viewtype;
	}
	/**
	 * The getter returns null until setNewsTongImageList has stored a list.
	 */
	public ArrayList<NewsTongImageList> getNewsTongImageList() {
		return NewsTongImageList;
	}
	/**
	 * The setter stores the caller's list reference as it is. Later changes to that list,
	 * including those made by addNewsTongImageList, are visible through both references.
	 */
	public void setNewsTongImageList(ArrayList<NewsTongImageList> NewsTongImageList){
		this.NewsTongImageList = NewsTongImageList;
	}
	/**
	 * Appends every element of the argument to the stored list, so the stored list must already be
	 * non-null. For example, after setNewsTongImageList with a list of 2 rows, adding a list of 3
	 * rows leaves 5 rows. If it is called before any list is stored, or with a null argument, it
	 * throws NullPointerException.
	 */
	public void addNewsTongImageList(ArrayList<NewsTongImageList> NewsTongImageList){
		this.NewsTongImageList.addAll(NewsTongImageList);
	}
	public ArrayList<News_data> getRelatedNewsList() {
		return RelatedNewsList;
	}
	/**
	 * The reference is stored as given. An empty list and null are different states, and only the
	 * empty list can be iterated without a check.
	 */
	public void setRelatedNewsList(ArrayList<News_data> RelatedNewsList){
		this.RelatedNewsList = RelatedNewsList;
	}
	public News_data getNewsbookTop() {
		return NewsbookTop;
	}
	/**
	 * Each slot setter (top, headline, left, right, Newsbook) stores one News_data reference. An
	 * instance may even be stored in its own slot, because nothing here checks for cycles.
	 */
	public void setNewsbookTop(News_data news_data) {
		this.NewsbookTop = news_data;
	}
	public News_data getNewsbookHeadline() {
		return NewsbookHeadline;
	}
	public void setNewsbookHeadline(News_data NewsbookHeadline){
		this.NewsbookHeadline = NewsbookHeadline;
	}

	public boolean getIsNewsHeadline() {
		return isNewsHeadline;
	}
	public void setIsNewsHeadline(boolean isNewsHeadline) {
		this.isNewsHeadline = isNewsHeadline;
	}

	public boolean getIsBlank() {
		return isBlank;
	}
	public void setIsBlank(boolean isBlank) {
		this.isBlank = isBlank;
	}
	public News_data getNewsbook() {
		return Newsbook;
	}
	/**
	 * The parameter is named NewsbookBottom, but the value goes into the Newsbook field that
	 * getNewsbook returns.
	 */
	public void setNewsbook(News_data NewsbookBottom){
		this.Newsbook = NewsbookBottom;
	}

	public boolean getIsNewsbook() {
		return isNewsbook;
	}
	public void setIsNewsbook(boolean isNewsbook) {
		this.isNewsbook = isNewsbook;
	}
	public News_data getNewsbookLeft() {
		return NewsbookLeft;
	}
	public void setNewsbookLeft(News_data NewsbookLeft){
		this.NewsbookLeft = NewsbookLeft;
	}
	public News_data getNewsbookRight() {
		return NewsbookRight;
	}
	public void setNewsbookRight(News_data NewsbookRight){
		this.NewsbookRight = NewsbookRight;
	}
	public boolean getIsNewsbookRightBlank() {
		return isNewsbookRightBlank;
	}
	public void setIsNewsbookRightBlank(boolean isNewsbookRightBlank) {
		this.isNewsbookRightBlank = isNewsbookRightBlank;
	}
	/**
	 * This getter uses the is-prefix form and its setter drops the is, unlike the getIs/setIs
	 * pairs around it. Both read and write isNFTNews.
	 */
	public boolean isNFTNews() {
		return isNFTNews;
	}
	public void setNFTNews(boolean isNFTNews) {
		this.isNFTNews = isNFTNews;
	}

	/**
	 * Returns the int flag unchanged. It is 0 unless setisNewsbookTOP has stored another number.
	 */
	public int getisNewsbookTOP() {
		return isNewsbookTOP;
	}
	public void setisNewsbookTOP(int isNewsbookTOP) {
		this.isNewsbookTOP = isNewsbookTOP;
	}

	public boolean getisNewsbookRelated() {
		return isNewsbookRelated;
	}
	public void setisNewsbookRelated(boolean isNewsbookRelated) {
		this.isNewsbookRelated = isNewsbookRelated;
	}

	/**
	 * Returns true unless setIsShowTopPicVideo(false) has been called.
	 */
	public boolean getIsShowTopPicVideo() {
		return isShowTopPicVideo;
	}
	public void setIsShowTopPicVideo(boolean isShowTopPicVideo) {
		this.isShowTopPicVideo = isShowTopPicVideo;
	}
	public boolean getIsShowDescription() {
		return isShowDescription;
	}
	public void setIsShowDescription(boolean isShowDescription) {
		this.isShowDescription = isShowDescription;
	}
	public ArrayList<Recommend_data> getRecommend_data() {
		return recommend_data;
	}
	/**
	 * The parameter is spelled Recommend_data, with a capital letter, while the field is
	 * recommend_data, lowercase. The assignment still reaches the field through this., and the
	 * parameter only hides the inner class name in expressions.
	 */
	public void setRecommend_data(ArrayList<Recommend_data> Recommend_data){
		this.recommend_data = Recommend_data;
	}


    public News_Category getRealTime_Word_data() {
		return RealTime_Word_data;
	}
	public void setRealTime_Word_data(News_Category RealTime_word_data){
		this.RealTime_Word_data = RealTime_word_data;
	}
	
	public ArrayList<Economy_data> getEconomy_data() {
		return Economy_data;
	}
	/**
	 * Without this., the assignment would write the parameter to itself, because the parameter
	 * hides the field of the same name.
	 */
	public void setEconomy_data(ArrayList<Economy_data> Economy_data){
		this.Economy_data = Economy_data;
	}
	
	public MyPage_List_data getMyPage_list_data(){
		return this.myPage_list_data;
	}
	public void setMyPage_list_data(MyPage_List_data myPage_list_data){
		this.myPage_list_data = myPage_list_data;
	}
	public boolean getIs_Onemedia_mypage_top(){
		return this.is_Onemedia_mypage_top;
	}
	public void setIs_Onemedia_mypage_top(boolean is_Onemedia_mypage_top){
		this.is_Onemedia_mypage_top = is_Onemedia_mypage_top;
	}

	/**
	 * The get_/set_ prefix here and on the ttcoin, followers and vodurl accessors is used exactly
	 * as written. Callers must match these spellings.
	 */
	public News_Category get_CafeList_data() {
		return Cafe_List_data;
	}
	public void set_CafeList_data(News_Category NewsCategory_data){
		this.Cafe_List_data = NewsCategory_data;
	}
	
	public String get_ttcoincnt() {
		return ttcoincnt;
	}
	public void set_ttcoincnt(String ttcoincnt){
		this.ttcoincnt = ttcoincnt;
	}
	public String get_followers() {
		return followers;
	}
	public void set_followers(String followers){
		this.followers = followers;
	}
	/**
	 * Returns "0" until setPbmedia stores another string.
	 */
	public String getPbmedia() {
		return pbmedia;
	}
	public void setPbmedia(String pbmedia) {
		this.pbmedia = pbmedia;
	}
	
	public String get_ttcoinAddr() {
		return ttcoinAddr;
	}
	public void set_ttcoinAddr(String ttcoinAddr){
		this.ttcoinAddr = ttcoinAddr;
	}
	public String getTtcoinaddress7() {
		return ttcoinaddress7;
	}
	public void setTtcoinaddress7(String tcaddress7) {
		this.ttcoinaddress7 = tcaddress7;
	}
	public String getTtcoinaddress3() {
		return ttcoinaddress3;
	}
	public void setTtcoinaddress3(String tcaddress3) {
		this.ttcoinaddress3 = tcaddress3;
	}

	public String getMyWriting() {
		return myWriting;
	}
	public void setMyWriting(String myWriting){
		this.myWriting = myWriting;
	}
	public String getViewAll() {
		return viewAll;
	}
	public void setViewAll(String viewAll){
		this.viewAll = viewAll;
	}

	public String getInvestigateStatus() {
		return investigateStatus;
	}
	public void setInvestigateStatus(String investigateStatus){
		this.investigateStatus = investigateStatus;
	}

	public int getCheerCnt() {
		return CheerCnt;
	}
	public void setCheerCnt(int CheerCnt) {
		this.CheerCnt = CheerCnt;
	}

	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}

	public String getNewsPhotourl() {
		return newsPhotourl;
	}
	public void setNewsPhotourl(String newsPhotourl) {
		this.newsPhotourl = newsPhotourl;
	}

	public String getComentUrl() {
		return comentUrl;
	}
	public void setComentUrl(String url) {
		this.comentUrl = url;
	}
	public String getRecommend() {
		return recommend;
	}
	public void setRecommend(String recommend) {
		this.recommend = recommend;
	}
	public String get_vodurl(){
		return this.vodurl;
	}
	public void set_vodurl(String vodurl){
		this.vodurl = vodurl;
	}
	
	public String getIsLive() {
		return isLive;
	}
	public void setIsLive(String isLive) {
		this.isLive = isLive;
	}
	
	public String getLiveRoomid() {
		return liveRoomid;
	}
	public void setLiveRoomid(String liveRoomid) {
		this.liveRoomid = liveRoomid;
	}
	public String getChatRoomid() {
		return chatRoomid;
	}
	public void setChatRoomid(String chatRoomid) {
		this.chatRoomid = chatRoomid;
	}
	public String getScheduleid() {
		return scheduleid;
	}
	public void setScheduleid(String scheduleid){
		this.scheduleid = scheduleid;
	}
	/**
	 * These getters read the isPopularNews, isCommentNews, isTopNews, isSurvey, isLatestNews and
	 * isPhotoNews fields. The is is dropped from both the getter and the setter names.
	 */
	public boolean getPopularNews() {
		return isPopularNews;
	}
	public void setPopularNews(boolean isPopularNews) {
		this.isPopularNews = isPopularNews;
	}
	public boolean getCommentNews() {
		return isCommentNews;
	}
	public void setCommentNews(boolean isCommentNews) {
		this.isCommentNews = isCommentNews;
	}
	public boolean getTopNews() {
		return isTopNews;
	}
	public void setTopNews(boolean isTopNews) {
		this.isTopNews = isTopNews;
	}
	public boolean getSurvey() {
		return isSurvey;
	}
	public void setSurvey(boolean isSurvey) {
		this.isSurvey = isSurvey;
	}
	public boolean getLatestNews() {
		return isLatestNews;
	}
	public void setLatestNews(boolean isLatestNews) {
		this.isLatestNews = isLatestNews;
	}
	public boolean getPhotoNews() {
		return isPhotoNews;
	}
	public void setPhotoNews(boolean isPhotoNews) {
		this.isPhotoNews = isPhotoNews;
	}


	/**
	 * nodata and allianceBlock start as false and change only through their setters or direct
	 * field access.
	 */
	public boolean getNodata() {
		return nodata;
	}

	public void setNodata(boolean nodata) {
		this.nodata = nodata;
	}
	public boolean getAllianceBlock() {
		return allianceBlock;
	}

	public void setAllianceBlock(boolean allianceBlock) {
		this.allianceBlock = allianceBlock;
	}
	public boolean getIsNewsbookAlert() {
		return isNewsbookAlert;
	}
	public void setIsNewsbookAlert(boolean NewsbookAlert) {
		this.isNewsbookAlert = NewsbookAlert;
	}
	/**
	 * The getter is getIsAINewsAlert, but its setter is setAINewsAlert, without Is. Both use the
	 * isAINewsAlert field.
	 */
	public boolean getIsAINewsAlert() {
		return isAINewsAlert;
	}
	public void setAINewsAlert(boolean AINewsAlert) {
		this.isAINewsAlert = AINewsAlert;
	}
	/**
	 * Same mismatch as above: getisProgressBar pairs with setProgressBar on the isProgressBar
	 * field.
	 */
	public boolean getisProgressBar() {
		return isProgressBar;
	}
	public void setProgressBar(boolean ProgressBar) {
		this.isProgressBar = ProgressBar;
	}
	public boolean getIsNewsbookBanner() {
		return isNewsbookBanner;
	}
	public void setIsNewsbookBanner(boolean NewsbookBanner) {
		this.isNewsbookBanner = NewsbookBanner;
	}
	/**
	 * This is a non-static inner class, so an instance is created through an existing News_data,
	 * as in outer.new Recommend_data(). The same holds for Economy_data and NewsTongImageList.
	 */
	public class Recommend_data{
		String name = "";
		public String getName(){
			return this.name;
		}
		public void setName( String name ){
			this.name = name;
		}
	}

	/**
	 * Holds a name plus two separate values: economy_point as a string and point as a double.
	 * Setting one never updates the other, so a caller that needs both must set both.
	 */
	public class Economy_data{
		String name 			= "";
		String economy_point 	= "";
		double point			= 0;

		public String getName(){
			return this.name;
		}
		public void setName(String name){
			this.name = name;
		}

		public String getEconomy_point(){
			return this.economy_point;
		}
		public void setEconomy_point( String economy_point ){
			this.economy_point = economy_point;
		}

		public double getPoint(){
			return this.point;
		}
		public void setPoint(double point){
			this.point = point;
		}
	}
	
	/**
	 * Holds one image row with its own ImageUrl, ImageAlt, width and height fields. These are
	 * separate from the News_data fields of the same names, so setting them on a row leaves the
	 * enclosing item unchanged.
	 */
	public class NewsTongImageList{
		int ImageSeq		= 0;
		String ImageOrgUrl	= "";
		String ImageUrl	= "";
		String ImageAlt	= "";
		int ImageWidth	= 0;
		int ImageHeight	= 0;
		int ImageFlag	= 0;
		String ThumTypeA = "";
		String ThumTypeB = "";
		String ThumTypeC = "";
		String ThumFlag = "";
		String Title = "";
		String ImgUrl ="";
		public String getTitle() {
			return Title;
		}
		public void setTitle(String title) {
			Title = title;
		}
		public String getImgUrl() {
			return ImgUrl;
		}
		public void setImgUrl(String imgUrl) {
			ImgUrl = imgUrl;
		}
		public int getImageSeq() {
			return ImageSeq;
		}
		public void setImageSeq(int imageSeq) {
			ImageSeq = imageSeq;
		}
		public String getImageOrgUrl() {
			return ImageOrgUrl;
		}
		public void setImageOrgUrl(String imageOrgUrl) {
			ImageOrgUrl = imageOrgUrl;
		}
		public String getImageUrl() {
			return ImageUrl;
		}
		public void setImageUrl(String imageUrl) {
			ImageUrl = imageUrl;
		}
		/**
		 * Unlike the other getters, this one turns a null ImageAlt into "". Passing null to
		 * setImageAlt therefore still gives callers a non-null string.
		 */
		public String getImageAlt() {
			return ImageAlt == null ? "" : ImageAlt;
		}
		public void setImageAlt(String imageAlt) {
			ImageAlt = imageAlt;
		}
		public int getImageWidth() {
			return ImageWidth;
		}
		public void setImageWidth(int imageWidth) {
			ImageWidth = imageWidth;
		}
		public int getImageHeight() {
			return ImageHeight;
		}
		public void setImageHeight(int imageHeight) {
			ImageHeight = imageHeight;
		}
		public int getImageFlag() {
			return ImageFlag;
		}
		public void setImageFlag(int imageFlag) {
			ImageFlag = imageFlag;
		}
		public String getThumTypeA() {
			return ThumTypeA;
		}
		public void setThumTypeA(String thumTypeA) {
			ThumTypeA = thumTypeA;
		}
		public String getThumTypeB() {
			return ThumTypeB;
		}
		public void setThumTypeB(String thumTypeB) {
			ThumTypeB = thumTypeB;
		}
		public String getThumTypeC() {
			return ThumTypeC;
		}
		public void setThumTypeC(String thumTypeC) {
			ThumTypeC = thumTypeC;
		}
		public String getThumFlag() {
			return ThumFlag;
		}
		public void setThumFlag(String thumFlag) {
			ThumFlag = thumFlag;
		}
	}
	
	/**
	 * The briefing accessors keep BriefingSeq as a string even though the other Seq fields are
	 * ints. Comparing it with those needs a conversion.
	 */
	public String getBriefingSeq(){
        return this.BriefingSeq;
    }
    public void setBriefingSeq(String BriefingSeq){
        this.BriefingSeq = BriefingSeq;
    }
    public String getSubject(){
        return this.Subject;
    }
    public void setSubject(String Subject){
        this.Subject = Subject;
    }
    public String getBriefingDay() {
        return BriefingDay;
    }
    public void setBriefingDay(String BriefingDay){
        this.BriefingDay = BriefingDay;
    }
    public boolean getIsBriefingTop(){
        return this.isBriefingTop;
    }
    public void setIsBriefingTop(boolean isBriefingTop){
        this.isBriefingTop = isBriefingTop;
    }
    public boolean getIsBriefingBottom(){
        return this.isBriefingBottom;
    }
    public void setIsBriefingBottom(boolean isBriefingBottom){
        this.isBriefingBottom = isBriefingBottom;
    }
	
	public String getSubTitle(){
        return this.SubTitle;
    }
    public void setSubTitle(String SubTitle){
        this.SubTitle = SubTitle;
    }
	/**
	 * NftSelling and NftMoney are stored as raw strings with no parsing. Any numeric use needs the
	 * caller to convert them.
	 */
	public String getNftSelling(){
        return this.NftSelling;
    }
    public void setNftSelling(String NftSelling){
        this.NftSelling = NftSelling;
    }
	public String getNftMoney(){
        return this.NftMoney;
    }
    public void setNftMoney(String NftMoney){
        this.NftMoney = NftMoney;
    }
	public String getSelfCheck(){
		return this.selfCheck;
	}
	public void setSelfCheck(String selfCheck){
        this.selfCheck = selfCheck;
    }
}
