package sk.minotra.screen;
import sk.minotra.RMSObjects;
import sk.minotra.gamedefines.AchievementsDefines;
import sk.minotra.gamedefines.DragonDefines;
import sk.minotra.gamedefines.GameDefines;

/**
 * Game screen whose state is spread over dd, ad, gd and its own flags. saveGame snapshots all of
 * it into RMSObjects.savedGame and writes that to store connection 3.
 */
public class ScreenGame implements IScreen {
	
	

	
	
 
    DragonDefines dd ;
    AchievementsDefines ad ;
    GameDefines gd;
    
	boolean isMoon,isHills,isCoins,isEnergy,isCloudsB,isCloudsA,isObjects,isCloudsC,isCloudsD,isBg,isSushi,isMountains1,isMountains2;
   
    /**
     * Starts false and is saved with the other flags.
     */
    boolean isComplete=false;
    
    /**
     * Number of valid entries in COORDS, ITEMS and ITEMS_HEIGHT. saveGame copies exactly this
     * many.
     */
    public int maxCoords;
 
    
	
	
	boolean isPlaying,isFlying,isFalling,isLanding,isAddingCoins,isAddedClocks,
	isSliding,isGate,isControllable,isWaiting,isEnd,isGeneratedEnd,
	isGeneratingLastHill,isPullingDownLeft,isPullingDownRight,isLastCurve,
	isPause,isInfinite,isTimeAdd,isNewLevelIndicator,isLevel1Indicator,isGoodSlides, 
	isEffect,isLoadingNewLevel,isGameCompleted,isAccelerating,isAddingClocks,isClock, 
	isBigSparkler,isEnergyAccelerating,isAchievement,isTimeUp,isDragonBall,isTutorialStopped
	,isSlowingDown,isGameOver,isPauseAchievement,isSparkler,isStartSparkling,isTutorialPushed
	,isTutorial,isNewLevelLoading,isGeneratingClocks,isSparkling,isBackToLevel1,isLastHillStart,  
	isLastHillTop, isLastHillEnd, isIslandEnd,isLevelEnd,isRepeated;

	/**
	 * Parallel arrays indexed together. Entry i of each belongs to the same position.
	 */
	public int[] COORDS,ITEMS,ITEMS_HEIGHT;
	
	public void saveGame(){
		//saving all game variables
		deleteSavedGame();
		RMSObjects.savedGame.environment=gd.environment;
		
		RMSObjects.savedGame.level=gd.level;		
		RMSObjects.savedGame.zoom=gd.zoom;
		RMSObjects.savedGame.zoomCounter=gd.zoomCounter;

		RMSObjects.savedGame.goodSlides=gd.goodSlides;
		RMSObjects.savedGame.badImpacts=gd.badImpacts;
		
		RMSObjects.savedGame.score=gd.score;
		RMSObjects.savedGame.coins=gd.coins;
	
		RMSObjects.savedGame.maxZoom=gd.maxZoom;
		RMSObjects.savedGame.hillsShift=gd.hillsShift;
		RMSObjects.savedGame.levelLength=gd.levelLength;
		RMSObjects.savedGame.time=gd.time;
		RMSObjects.savedGame.distance=gd.distance;
		
		RMSObjects.savedGame.acceleration=gd.acceleration;
		RMSObjects.savedGame.move=gd.move;
		RMSObjects.savedGame.movePom=gd.movePom;
		RMSObjects.savedGame.jumpSpeed=gd.jumpSpeed;
		RMSObjects.savedGame.jumpHeight=gd.jumpHeight;
		RMSObjects.savedGame.originalAcceleration=gd.originalAcceleration;
	
		RMSObjects.savedGame.bodyParts=dd.bodyParts;
		RMSObjects.savedGame.tailHeight=dd.tailHeight;
		RMSObjects.savedGame.tailHeight2=dd.tailHeight2;
		RMSObjects.savedGame.headHeight=dd.headHeight;
		RMSObjects.savedGame.tailShift=dd.tailShift;
		RMSObjects.savedGame.tailShift2=dd.tailShift2;
		RMSObjects.savedGame.headShift=dd.headShift;
		RMSObjects.savedGame.halfHeadWidth=dd.halfHeadWidth;
		RMSObjects.savedGame.dragonHeadShift=dd.dragonHeadShift;
		RMSObjects.savedGame.dragonBodyShift=dd.dragonBodyShift;
	
		
		RMSObjects.savedGame.dragonBallStarter=gd.dragonBallStarter;

		RMSObjects.savedGame.dragonBallJumps=gd.dragonBallJumps;
		RMSObjects.savedGame.dragonBallJumpsAllowed=gd.dragonBallJumpsAllowed;

		RMSObjects.savedGame.newLevelTimer=gd.newLevelTimer;
		RMSObjects.savedGame.glidingTimer=gd.glidingTimer;
		RMSObjects.savedGame.postupnost=gd.postupnost;
		//achievements
		RMSObjects.savedGame.achievementTimer=ad.achievementTimer;
		RMSObjects.savedGame.timerWidth=gd.timerWidth;
		RMSObjects.savedGame.level1Timer=gd.level1Timer;
	
		
		
		
		RMSObjects.savedGame.clocksCount=gd.clocksCount;
		RMSObjects.savedGame.levelLengthPom=gd.levelLengthPom;
		RMSObjects.savedGame.generatedClocks=gd.generatedClocks;
		RMSObjects.savedGame.levelCounter=gd.levelCounter;
		RMSObjects.savedGame.generatingLastHill=gd.generatingLastHill;
		RMSObjects.savedGame.maxTime=gd.maxTime;
		
		RMSObjects.savedGame.size0=gd.size0;
		RMSObjects.savedGame.size1=gd.size1;
		RMSObjects.savedGame.size2=gd.size2;
		RMSObjects.savedGame.size3=gd.size3;
		RMSObjects.savedGame.size4=gd.size4;
		RMSObjects.savedGame.size5=gd.size5;
		RMSObjects.savedGame.energyAcceleratingTimer=gd.energyAcceleratingTimer;
		
		
		RMSObjects.savedGame.hillsPartWidth=gd.hillsPartWidth;
		

	
	
		RMSObjects.savedGame.radius=gd.radius;
		RMSObjects.savedGame.updateCounter=gd.updateCounter;
		
		RMSObjects.savedGame.direction=gd.direction;
		RMSObjects.savedGame.cursorX=gd.cursorX;
		RMSObjects.savedGame.cursorY=gd.cursorY;
		RMSObjects.savedGame.lastX=gd.lastX;
		
		RMSObjects.savedGame.gameOverTimer=gd.gameOverTimer;
		
		RMSObjects.savedGame.ceilingDragon=gd.ceilingDragon;
		
		RMSObjects.savedGame.sparklerX=gd.sparklerX;
		RMSObjects.savedGame.sparklerY=gd.sparklerY;
		RMSObjects.savedGame.sparklerStep=gd.sparklerStep;
		RMSObjects.savedGame.sparklerMaxX=gd.sparklerMaxX;

		RMSObjects.savedGame.timeAdd=gd.timeAdd;
		RMSObjects.savedGame.floor=gd.floor;
		RMSObjects.savedGame.ceiling=gd.ceiling;
		RMSObjects.savedGame.type=gd.type;
		
	
		RMSObjects.savedGame.gateX=gd.gateX;
		RMSObjects.savedGame.gateY=gd.gateY;
		RMSObjects.savedGame.fallingStep=gd.fallingStep;
		RMSObjects.savedGame.dragonShift=gd.dragonShift;
		RMSObjects.savedGame.goodSlidingStarter=gd.goodSlidingStarter;
		
		RMSObjects.savedGame.shift=gd.shift;
		
		
		
		
		
		
		//booleans
		RMSObjects.savedGame.isInfinite=isInfinite;
		
		RMSObjects.savedGame.isComplete=isComplete;
		
		RMSObjects.savedGame.isPlaying=isPlaying;
		RMSObjects.savedGame.isFlying=isFlying;
		RMSObjects.savedGame.isLanding=isLanding;
		RMSObjects.savedGame.isWaiting=isWaiting;
		
		RMSObjects.savedGame.isPause=isPause;

		
		RMSObjects.savedGame.isTimeAdd=isTimeAdd;
		

		
		RMSObjects.savedGame.isNewLevelIndicator=isNewLevelIndicator;
		RMSObjects.savedGame.isEffect=isEffect;
	
			
		RMSObjects.savedGame.isGameCompleted=isGameCompleted;
		
		RMSObjects.savedGame.isAccelerating=isAccelerating;
		RMSObjects.savedGame.isSlowingDown=isSlowingDown;
		RMSObjects.savedGame.isGameOver=isGameOver;
		RMSObjects.savedGame.isDragonBall=isDragonBall;
		RMSObjects.savedGame.isTutorial=isTutorial;
		RMSObjects.savedGame.isTutorialStopped=isTutorialStopped;
		RMSObjects.savedGame.isTutorialPushed=isTutorialPushed;
		RMSObjects.savedGame.isNewLevelLoading=isNewLevelLoading;
		RMSObjects.savedGame.isEnergyAccelerating=isEnergyAccelerating;

		RMSObjects.savedGame.isSparkling=isSparkling;
		RMSObjects.savedGame.isStartSparkling=isStartSparkling;
		RMSObjects.savedGame.isSparkler=isSparkler;
		RMSObjects.savedGame.isBigSparkler=isBigSparkler;
		
		//achievements
		RMSObjects.savedGame.isAchievement=isAchievement;
		RMSObjects.savedGame.isPauseAchievement=isPauseAchievement;
		
		RMSObjects.savedGame.isBackToLevel1=isBackToLevel1;
		RMSObjects.savedGame.isRepeated=isRepeated;
		RMSObjects.savedGame.isLevel1Indicator=isLevel1Indicator;
	
		
		
		RMSObjects.savedGame.isGeneratingClocks=isGeneratingClocks;
		RMSObjects.savedGame.isAddingClocks=isAddingClocks;
		RMSObjects.savedGame.isAddedClocks=isAddedClocks;
		
		RMSObjects.savedGame.isGoodSlides=isGoodSlides;
		RMSObjects.savedGame.isFalling=isFalling;

		
		
		
		RMSObjects.savedGame.isBg=isBg;
		RMSObjects.savedGame.isMoon=isMoon;
		RMSObjects.savedGame.isCloudsA=isCloudsA;
		RMSObjects.savedGame.isMountains1=isMountains1;
		RMSObjects.savedGame.isMountains2=isMountains2;
		RMSObjects.savedGame.isCloudsB=isCloudsB;	
		RMSObjects.savedGame.isObjects=isObjects;
		RMSObjects.savedGame.isCloudsC=isCloudsC;
		RMSObjects.savedGame.isCloudsD=isCloudsD;

		
		RMSObjects.savedGame.isHills=isHills;
		RMSObjects.savedGame.isCoins=isCoins;
		RMSObjects.savedGame.isEnergy=isEnergy;
		RMSObjects.savedGame.isSushi=isSushi;
		RMSObjects.savedGame.isClock=isClock;	
		
		RMSObjects.savedGame.isGeneratingLastHill=isGeneratingLastHill;	
		RMSObjects.savedGame.isLastHillStart=isLastHillStart;	
		RMSObjects.savedGame.isLastHillTop=isLastHillTop;	
		RMSObjects.savedGame.isLastHillEnd=isLastHillEnd;	

		RMSObjects.savedGame.isIslandEnd=isIslandEnd;	
		RMSObjects.savedGame.isLevelEnd=isLevelEnd;	
		RMSObjects.savedGame.isGeneratedEnd=isGeneratedEnd;	
		RMSObjects.savedGame.isEnd=isEnd;	
		RMSObjects.savedGame.isTimeUp=isTimeUp;	
		

		RMSObjects.savedGame.isPullingDownLeft=isPullingDownLeft;	
		RMSObjects.savedGame.isPullingDownRight=isPullingDownRight;	
		RMSObjects.savedGame.isAddingCoins=isAddingCoins;	

		RMSObjects.savedGame.isGate=isGate;		
		RMSObjects.savedGame.isControllable=isControllable;		
		RMSObjects.savedGame.isSliding=isSliding;	
		RMSObjects.savedGame.isLoadingNewLevel=isLoadingNewLevel;	
		RMSObjects.savedGame.isLastCurve=isLastCurve;					
		
		
		
		
		
		
		
		
	
		// Only the first maxCoords entries are copied, so COORDS, ITEMS, ITEMS_HEIGHT and their
		// savedGame counterparts must each hold at least maxCoords elements, or this throws
		// ArrayIndexOutOfBoundsException. With maxCoords zero or negative nothing is copied.
		for(int i=0;i<maxCoords;i++){
			// Copying element by element fills the saved arrays in place rather than pointing
			// savedGame at the live arrays.
			RMSObjects.savedGame.COORDS[i]=COORDS[i];
			RMSObjects.savedGame.ITEMS[i]=ITEMS[i];
			RMSObjects.savedGame.ITEMS_HEIGHT[i]=ITEMS_HEIGHT[i];
		
		
			
		}
		// The body arrays on both sides must have at least 5 elements. The count is fixed here,
		// not taken from dd.bodyParts.
		for(int i=0;i<5;i++){
			RMSObjects.savedGame.BODY_HEIGHT[i]=dd.BODY_HEIGHT[i];
			RMSObjects.savedGame.BODY_SHIFT[i]=dd.BODY_SHIFT[i];
			RMSObjects.savedGame.BODY_SHIFT2[i]=dd.BODY_SHIFT2[i];
		
			
		}
	
		
		
		
		
		
	
        
        // Opening happens only after every field has been copied, and the connection is freed
        // right after save, so slot 3 is not held between calls.
        RMSObjects.createRMSConnect(3);
        // The store can be absent here, for example just after deleteSavedGame above, so it is
        // created before save is called on it.
        if (!RMSObjects.rmsConnects[3].isExist()) {
        	RMSObjects.rmsConnects[3].create();
        }
        
		RMSObjects.rmsConnects[3].save();
		RMSObjects.freeRMSConnect(3);
    
	}
	/**
	 * Uses connection index 3, the same slot saveGame writes. Changing one index without the other
	 * would leave old saves behind.
	 */
	public void deleteSavedGame() {

        // The connection is opened and freed around the single delete, so calling this from
        // saveGame while nothing else holds slot 3 is fine.
        RMSObjects.createRMSConnect(3);
        RMSObjects.rmsConnects[3].delete();
		RMSObjects.freeRMSConnect(3);


	}
	
	
 
   
  

}
