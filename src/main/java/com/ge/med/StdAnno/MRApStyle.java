package com.ge.med.StdAnno;

public class MRApStyle extends ApStyle{
	
	// Instance Variables

	boolean iV_flt_magStrength_Tesla;
	boolean iC_flt_magStrength_Tesla;
	double flt_magStrength_Tesla;
	boolean iV_BEST_ScanTime;
	boolean iC_BEST_ScanTime;
	int BEST_ScanTime;
	boolean iV_AVesselWall;
	boolean iC_AVesselWall;
	String AVesselWall;
	boolean iV_annot_ihtagfa;
	boolean iC_annot_ihtagfa;
	String annot_ihtagfa;
	boolean iV_new_fna;
	boolean iC_new_fna;
	double new_fna;
	boolean iV_AviewFilterType;
	boolean iC_AviewFilterType;
	String AviewFilterType;
	boolean iV_nex;
	boolean iC_nex;
	String nex;
	boolean iV_echoNum;
	boolean iC_echoNum;
	String echoNum;
	boolean iV_AFOV;
	boolean iC_AFOV;
	String AFOV;
	boolean iV_ARoiResult97;
	boolean iC_ARoiResult97;
	String ARoiResult97;
	boolean iV_ARoiResult96;
	boolean iC_ARoiResult96;
	String ARoiResult96;
	boolean iV_TI2_1;
	boolean iC_TI2_1;
	double TI2_1;
	boolean iV_GEMS_thresh_max1;
	boolean iC_GEMS_thresh_max1;
	int GEMS_thresh_max1;
	boolean iV_int_xmtfreq_Hz;
	boolean iC_int_xmtfreq_Hz;
	int int_xmtfreq_Hz;
	boolean iV_Velocity_suppress;
	boolean iC_Velocity_suppress;
	int Velocity_suppress;
	boolean iV_defaultSizeUnit;
	boolean iC_defaultSizeUnit;
	String defaultSizeUnit;
	boolean iV_GEMS_iopt;
	boolean iC_GEMS_iopt;
	int GEMS_iopt;
	boolean iV_AEchoNum;
	boolean iC_AEchoNum;
	String AEchoNum;
	boolean iV_dfov;
	boolean iC_dfov;
	String dfov;
	boolean iV_magStrength;
	boolean iC_magStrength;
	String magStrength;
	boolean iV_acqMatrix;
	boolean iC_acqMatrix;
	int acqMatrix;
	boolean iV_acqMatrix__0;
	boolean iC_acqMatrix__0;
	int acqMatrix__0;
	boolean iV_acqMatrix__1;
	boolean iC_acqMatrix__1;
	int acqMatrix__1;
	boolean iV_acqMatrix__2;
	boolean iC_acqMatrix__2;
	int acqMatrix__2;
	boolean iV_acqMatrix__3;
	boolean iC_acqMatrix__3;
	int acqMatrix__3;
	boolean iV_GEMS_venc;
	boolean iC_GEMS_venc;
	int GEMS_venc;
	boolean iV_loc_ras;
	boolean iC_loc_ras;
	String loc_ras;
	boolean iV_scanTime;
	boolean iC_scanTime;
	String scanTime;
	boolean iV_ArepPixS_ProbQ;
	boolean iC_ArepPixS_ProbQ;
	String ArepPixS_ProbQ;
	boolean iV_numAverage;
	boolean iC_numAverage;
	String numAverage;
	boolean iV_APlane_ProbQ;
	boolean iC_APlane_ProbQ;
	String APlane_ProbQ;
	boolean iV_annot_ihtagging;
	boolean iC_annot_ihtagging;
	String annot_ihtagging;
	boolean iV_GEMS_mr_slops;
	boolean iC_GEMS_mr_slops;
	String GEMS_mr_slops;
	boolean iV_seqNameOverride;
	boolean iC_seqNameOverride;
	int seqNameOverride;
	boolean iV_rasSouth;
	boolean iC_rasSouth;
	String rasSouth="";
	boolean iV_AScantime;
	boolean iC_AScantime;
	String AScantime;
	boolean iV_cType;
	boolean iC_cType;
	String cType;
	boolean iV_GEMS_supp_tech;
	boolean iC_GEMS_supp_tech;
	int GEMS_supp_tech;
	boolean iV_theTr;
	boolean iC_theTr;
	String theTr;
	boolean iV_max_im_ex_time;
	boolean iC_max_im_ex_time;
	int max_im_ex_time;
	boolean iV_AViewPerSeg;
	boolean iC_AViewPerSeg;
	String AViewPerSeg;
	boolean iV_ASeDesc;
	boolean iC_ASeDesc;
	String ASeDesc;
	boolean iV_loc;
	boolean iC_loc;
	String loc;
	boolean iV_ABolusChasing;
	boolean iC_ABolusChasing;
	String ABolusChasing;
	boolean iV_percentPhasefov;
	boolean iC_percentPhasefov;
	String percentPhasefov;
	boolean iV_nonCOMBimage;
	boolean iC_nonCOMBimage;
	boolean nonCOMBimage;
	boolean iV_AVL4;
	boolean iC_AVL4;
	String AVL4;
	boolean iV_tmp_flipDefined;
	boolean iC_tmp_flipDefined;
	boolean tmp_flipDefined;
	boolean iV_AVL3;
	boolean iC_AVL3;
	String AVL3;
	boolean iV_AVL2;
	boolean iC_AVL2;
	String AVL2;
	boolean iV_AVL1;
	boolean iC_AVL1;
	String AVL1;
	boolean iV_sctimeSecTmp;
	boolean iC_sctimeSecTmp;
	double sctimeSecTmp;
	boolean iV_tmp_plane2;
	boolean iC_tmp_plane2;
	String tmp_plane2;
	boolean iV_nb_dicomImageType;
	boolean iC_nb_dicomImageType;
	int nb_dicomImageType;
	boolean iV_brhc_s;
	boolean iC_brhc_s;
	double brhc_s;
	boolean iV_GEMS_swappf;
	boolean iC_GEMS_swappf;
	int GEMS_swappf;
	boolean iV_ANum3Dslabs;
	boolean iC_ANum3Dslabs;
	String ANum3Dslabs;
	boolean iV_brhc_r;
	boolean iC_brhc_r;
	double brhc_r;
	boolean iV_timerSec;
	boolean iC_timerSec;
	double timerSec;
	boolean iV_nb_tabPos_gradCoil;
	boolean iC_nb_tabPos_gradCoil;
	int nb_tabPos_gradCoil;
	boolean iV_APatientsID;
	boolean iC_APatientsID;
	String APatientsID;
	boolean iV_ihfcineim;
	boolean iC_ihfcineim;
	int ihfcineim;
	boolean iV_AWindowWidth;
	boolean iC_AWindowWidth;
	String AWindowWidth;
	boolean iV_MSDE_VALUE;
	boolean iC_MSDE_VALUE;
	String MSDE_VALUE;
	boolean iV_theTE;
	boolean iC_theTE;
	String theTE;
	boolean iV_angle;
	boolean iC_angle;
	int angle;
	boolean iV_brhc_a;
	boolean iC_brhc_a;
	double brhc_a;
	boolean iV_GEMS_ihtagor;
	boolean iC_GEMS_ihtagor;
	double GEMS_ihtagor;
	boolean iV_GEMS_y_axis_rot;
	boolean iC_GEMS_y_axis_rot;
	double GEMS_y_axis_rot;
	boolean iV_echoNumber;
	boolean iC_echoNumber;
	String echoNumber;
	boolean iV_diffdir;
	boolean iC_diffdir;
	String diffdir;
	boolean iV_diagradName;
	boolean iC_diagradName;
	String diagradName;
	boolean iV_brhc_S;
	boolean iC_brhc_S;
	double brhc_S;
	boolean iV_brhc_R;
	boolean iC_brhc_R;
	double brhc_R;
	boolean iV_mach_H2O;
	boolean iC_mach_H2O;
	double mach_H2O;
	boolean iV_currentRotation;
	boolean iC_currentRotation;
	String currentRotation="   ";
	boolean iV_AreaUnit;
	boolean iC_AreaUnit;
	String AreaUnit;
	boolean iV_refphyName;
	boolean iC_refphyName;
	String refphyName;
	boolean iV_isOldscnpcngDefined;
	boolean iC_isOldscnpcngDefined;
	boolean isOldscnpcngDefined;
	boolean iV_GEMS_dfov_rect;
	boolean iC_GEMS_dfov_rect;
	double GEMS_dfov_rect;
	boolean iV_RMSNoise;
	boolean iC_RMSNoise;
	double RMSNoise;
	boolean iV_brhc_A;
	boolean iC_brhc_A;
	double brhc_A;
	boolean iV_rasWest;
	boolean iC_rasWest;
	String rasWest="";
	boolean iV_roiResult97;
	boolean iC_roiResult97;
	String roiResult97="";
	boolean iV_roiResult96;
	boolean iC_roiResult96;
	String roiResult96="";
	boolean iV_max_se_ex_time;
	boolean iC_max_se_ex_time;
	int max_se_ex_time;
	boolean iV_PatEntry;
	boolean iC_PatEntry;
	String PatEntry;
	boolean iV_AProjectionAngles;
	boolean iC_AProjectionAngles;
	String AProjectionAngles;
	boolean iV_bval;
	boolean iC_bval;
	String bval;
	boolean iV_scanLocation;
	boolean iC_scanLocation;
	String scanLocation;
	boolean iV_afv;
	boolean iC_afv;
	String afv;
	boolean iV_AEffR;
	boolean iC_AEffR;
	String AEffR;
	boolean iV_AtiltAverage;
	boolean iC_AtiltAverage;
	String AtiltAverage;
	boolean iV_ACPhase_ProbQ;
	boolean iC_ACPhase_ProbQ;
	String ACPhase_ProbQ;
	boolean iV_URBRHC;
	boolean iC_URBRHC;
	String URBRHC;
	boolean iV_annot_tdel;
	boolean iC_annot_tdel;
	String annot_tdel;
	boolean iV_AHeartRate_ProbQ;
	boolean iC_AHeartRate_ProbQ;
	String AHeartRate_ProbQ;
	boolean iV_PcurtOrien;
	boolean iC_PcurtOrien;
	String PcurtOrien;
	boolean iV_AMT_headline;
	boolean iC_AMT_headline;
	String AMT_headline;
	boolean iV_rasNorth;
	boolean iC_rasNorth;
	String rasNorth="";
	boolean iV_int_cphase;
	boolean iC_int_cphase;
	int int_cphase;
	boolean iV_GEMS_vas_collapse;
	boolean iC_GEMS_vas_collapse;
	int GEMS_vas_collapse;
	boolean iV_tmp_psdname;
	boolean iC_tmp_psdname;
	String tmp_psdname;
	boolean iV_GEMS_var_echo;
	boolean iC_GEMS_var_echo;
	int GEMS_var_echo;
	boolean iV_GEMS_contig;
	boolean iC_GEMS_contig;
	int GEMS_contig;
	boolean iV_tmp_plane;
	boolean iC_tmp_plane;
	String tmp_plane;
	boolean iV_nb_mr_slops;
	boolean iC_nb_mr_slops;
	int nb_mr_slops;
	boolean iV_se_no;
	boolean iC_se_no;
	String se_no;
	boolean iV_GEMS_ctyp;
	boolean iC_GEMS_ctyp;
	int GEMS_ctyp;
	boolean iV_patname;
	boolean iC_patname;
	String patname;
	boolean iV_ratio_H2O;
	boolean iC_ratio_H2O;
	double ratio_H2O;
	boolean iV_mach_NA;
	boolean iC_mach_NA;
	double mach_NA;
	boolean iV_flipAngle;
	boolean iC_flipAngle;
	String flipAngle;
	boolean iV_slthick;
	boolean iC_slthick;
	String slthick;
	boolean iV_sequenceName;
	boolean iC_sequenceName;
	String sequenceName;
	boolean iV_GEMS_signature_43;
	boolean iC_GEMS_signature_43;
	boolean GEMS_signature_43;
	boolean iV_AShortPatientName;
	boolean iC_AShortPatientName;
	String AShortPatientName;
	boolean iV_ALocationCenter;
	boolean iC_ALocationCenter;
	String ALocationCenter;
	boolean iV_b_value;
	boolean iC_b_value;
	int b_value;
	boolean iV_max_im_se_time;
	boolean iC_max_im_se_time;
	int max_im_se_time;
	boolean iV_GEMS_plane;
	boolean iC_GEMS_plane;
	int GEMS_plane;
	boolean iV_sctimeSec;
	boolean iC_sctimeSec;
	double sctimeSec;
	boolean iV_patsex;
	boolean iC_patsex;
	String patsex;
	boolean iV_cl_se_no;
	boolean iC_cl_se_no;
	String cl_se_no;
	boolean iV_GEMS_nex;
	boolean iC_GEMS_nex;
	double GEMS_nex;
	boolean iV_oldscnpcng;
	boolean iC_oldscnpcng;
	double oldscnpcng;
	boolean iV_GEMS_viewsperseg;
	boolean iC_GEMS_viewsperseg;
	int GEMS_viewsperseg;
	boolean iV_s_dfov;
	boolean iC_s_dfov;
	String s_dfov;
	boolean iV_windowWidth;
	boolean iC_windowWidth;
	double windowWidth=50;
	boolean iV_ARampedDirection;
	boolean iC_ARampedDirection;
	String ARampedDirection;
	boolean iV_pauseIntMin;
	boolean iC_pauseIntMin;
	int pauseIntMin;
	boolean iV_hospname;
	boolean iC_hospname;
	String hospname;
	boolean iV_acq_date;
	boolean iC_acq_date;
	int acq_date;
	boolean iV_hdvslicelocation;
	boolean iC_hdvslicelocation;
	double hdvslicelocation;
	boolean iV_dir_cos_row_S;
	boolean iC_dir_cos_row_S;
	double dir_cos_row_S;
	boolean iV_se_date;
	boolean iC_se_date;
	int se_date;
	boolean iV_GEMS_thresh_min1;
	boolean iC_GEMS_thresh_min1;
	int GEMS_thresh_min1;
	boolean iV_dir_cos_row_P;
	boolean iC_dir_cos_row_P;
	double dir_cos_row_P;
	boolean iV_currentOrientation;
	boolean iC_currentOrientation;
	String currentOrientation="   ";
	boolean iV_dir_cos_row_L;
	boolean iC_dir_cos_row_L;
	double dir_cos_row_L;
	boolean iV_AInterleaves;
	boolean iC_AInterleaves;
	String AInterleaves;
	boolean iV_birthDate;
	boolean iC_birthDate;
	String birthDate;
	boolean iV_ctr_aCal;
	boolean iC_ctr_aCal;
	double ctr_aCal;
	boolean iV_APlane;
	boolean iC_APlane;
	String APlane;
	boolean iV_invTime;
	boolean iC_invTime;
	String invTime;
	boolean iV_GEMS_psdname;
	boolean iC_GEMS_psdname;
	String GEMS_psdname;
	boolean iV_signature_43;
	boolean iC_signature_43;
	String signature_43;
	boolean iV_GEMS_user24;
	boolean iC_GEMS_user24;
	double GEMS_user24;
	boolean iV_xmtfreq;
	boolean iC_xmtfreq;
	double xmtfreq;
	boolean iV_ARoiResult3;
	boolean iC_ARoiResult3;
	String ARoiResult3;
	boolean iV_ihtagging;
	boolean iC_ihtagging;
	int ihtagging;
	boolean iV_ARoiResult2;
	boolean iC_ARoiResult2;
	String ARoiResult2;
	boolean iV_ARoiResult1;
	boolean iC_ARoiResult1;
	String ARoiResult1;
	boolean iV_numAveragesFloat;
	boolean iC_numAveragesFloat;
	double numAveragesFloat;
	boolean iV_ex_date;
	boolean iC_ex_date;
	int ex_date;
	boolean iV_fovStr;
	boolean iC_fovStr;
	String fovStr;
	boolean iV_cl_patname;
	boolean iC_cl_patname;
	String cl_patname;
	boolean iV_GradientCoil;
	boolean iC_GradientCoil;
	int GradientCoil;
	boolean iV_ULHC;
	boolean iC_ULHC;
	String ULHC;
	boolean iV_ABandwidth;
	boolean iC_ABandwidth;
	String ABandwidth;
	boolean iV_AcurrentROT;
	boolean iC_AcurrentROT;
	String AcurrentROT;
	boolean iV_im_date;
	boolean iC_im_date;
	int im_date;
	boolean iV_norm_row;
	boolean iC_norm_row;
	double norm_row;
	boolean iV_slicenormal_axis;
	boolean iC_slicenormal_axis;
	int slicenormal_axis;
	boolean iV_contrastRoute;
	boolean iC_contrastRoute;
	String contrastRoute;
	boolean iV_timerIntMin;
	boolean iC_timerIntMin;
	double timerIntMin;
	boolean iV_threshold;
	boolean iC_threshold;
	String threshold;
	boolean iV_rescaleSlope;
	boolean iC_rescaleSlope;
	double rescaleSlope;
	boolean iV_max_im_se_ex_time;
	boolean iC_max_im_se_ex_time;
	int max_im_se_ex_time;
	boolean iV_SecondaryCap;
	boolean iC_SecondaryCap;
	boolean SecondaryCap;
	boolean iV_mach_ratio_line_NA;
	boolean iC_mach_ratio_line_NA;
	String mach_ratio_line_NA;
	boolean iV_iFlipAngle;
	boolean iC_iFlipAngle;
	String iFlipAngle;
	boolean iV_ABvalue;
	boolean iC_ABvalue;
	String ABvalue;
	boolean iV_theHeartRate;
	boolean iC_theHeartRate;
	String theHeartRate;
	boolean iV_iex_time;
	boolean iC_iex_time;
	int iex_time;
	boolean iV_GEMS_x_axis_rot;
	boolean iC_GEMS_x_axis_rot;
	double GEMS_x_axis_rot;
	boolean iV_windowTitle;
	boolean iC_windowTitle;
	String windowTitle=" ";
	boolean iV_GEMS_rtia_timer;
	boolean iC_GEMS_rtia_timer;
	double GEMS_rtia_timer;
	boolean iV_echotrn;
	boolean iC_echotrn;
	String echotrn;
	boolean iV_tiStr;
	boolean iC_tiStr;
	String tiStr;
	boolean iV_cl_patsex;
	boolean iC_cl_patsex;
	String cl_patsex;
	boolean iV_ctr_rCal;
	boolean iC_ctr_rCal;
	double ctr_rCal;
	boolean iV_invTime2__1;
	boolean iC_invTime2__1;
	double invTime2__1;
	boolean iV_GEMS_ihtagfa;
	boolean iC_GEMS_ihtagfa;
	double GEMS_ihtagfa;
	boolean iV_imatrix_Y;
	boolean iC_imatrix_Y;
	double imatrix_Y;
	boolean iV_imatrix_X;
	boolean iC_imatrix_X;
	double imatrix_X;
	boolean iV_SwingAngle;
	boolean iC_SwingAngle;
	int SwingAngle;
	boolean iV_GEMS_diff_dir;
	boolean iC_GEMS_diff_dir;
	int GEMS_diff_dir;
	boolean iV_ACType;
	boolean iC_ACType;
	String ACType;
	boolean iV_annot_ihbspti;
	boolean iC_annot_ihbspti;
	String annot_ihbspti;
	boolean iV_ArepPixA_ProbQ;
	boolean iC_ArepPixA_ProbQ;
	String ArepPixA_ProbQ;
	boolean iV_psdAnnot;
	boolean iC_psdAnnot;
	String psdAnnot;
	boolean iV_acqType;
	boolean iC_acqType;
	String acqType;
	boolean iV_AScanLocation;
	boolean iC_AScanLocation;
	String AScanLocation;
	boolean iV_diagrad;
	boolean iC_diagrad;
	String diagrad;
	boolean iV_cphase;
	boolean iC_cphase;
	String cphase;
	boolean iV_annot_mt_line1_orig;
	boolean iC_annot_mt_line1_orig;
	boolean iV_ATt_ProbQ;
	boolean iC_ATt_ProbQ;
	String ATt_ProbQ;
	boolean iV_refphy;
	boolean iC_refphy;
	boolean iV_mr_flip;
	boolean iC_mr_flip;
	double mr_flip;
	boolean iV_im_no;
	boolean iC_im_no;
	String im_no;
	boolean iV_tmp_flip;
	boolean iC_tmp_flip;
	String tmp_flip;
	boolean iV_AviewFilterType_ProbQ;
	boolean iC_AviewFilterType_ProbQ;
	String AviewFilterType_ProbQ;
	boolean iV_thkSp;
	boolean iC_thkSp;
	String thkSp;
	boolean iV_sliceResolution;
	boolean iC_sliceResolution;
	String sliceResolution;
	boolean iV_Pat_position;
	boolean iC_Pat_position;
	boolean iV_AEchoTrn;
	boolean iC_AEchoTrn;
	String AEchoTrn;
	boolean iV_tmp_vmode;
	boolean iC_tmp_vmode;
	String tmp_vmode;
	boolean iV_PatPosition;
	boolean iC_PatPosition;
	boolean iV_AAccessionNumber;
	boolean iC_AAccessionNumber;
	String AAccessionNumber;
	boolean iV_flt_dfov;
	boolean iC_flt_dfov;
	double flt_dfov;
	boolean iV_flt_rtia_timer;
	boolean iC_flt_rtia_timer;
	double flt_rtia_timer;
	boolean iV_AcurrentROT_ProbQ;
	boolean iC_AcurrentROT_ProbQ;
	String AcurrentROT_ProbQ;
	boolean iV_ArepPixR_ProbQ;
	boolean iC_ArepPixR_ProbQ;
	String ArepPixR_ProbQ;
	boolean iV_defaultAreaUnit;
	boolean iC_defaultAreaUnit;
	boolean iV_anref;
	boolean iC_anref;
	String anref;
	boolean iV_GEMS_ap_loc;
	boolean iC_GEMS_ap_loc;
	double GEMS_ap_loc;
	boolean iV_GEMS_user24n;
	boolean iC_GEMS_user24n;
	double GEMS_user24n;
	boolean iV_notCombImage;
	boolean iC_notCombImage;
	boolean notCombImage;
	boolean iV_cl_im_no;
	boolean iC_cl_im_no;
	boolean iV_pat_entry;
	boolean iC_pat_entry;
	boolean iV_mach_Cr;
	boolean iC_mach_Cr;
	double mach_Cr;
	boolean iV_ArepPixV;
	String ArepPixV;
	boolean iV_bandWidth;
	boolean iC_bandWidth;
	String bandWidth;
	boolean iV_ArepPixS;
	String ArepPixS;
	boolean iV_ArepPixR;
	String ArepPixR;
	boolean iV_ASequenceVariant;
	boolean iC_ASequenceVariant;
	String ASequenceVariant;
	boolean iV_ASequenceName;
	boolean iC_ASequenceName;
	String ASequenceName;
	boolean iV_mach_Ch;
	boolean iC_mach_Ch;
	double mach_Ch;
	boolean iV_ArepPixA;
	String ArepPixA;
	boolean iV_p_bmon;
	boolean iC_p_bmon;
	boolean iV_isProbeQ_Annot;
	boolean iC_isProbeQ_Annot;
	boolean isProbeQ_Annot;
	boolean iV_GEMS_satbits;
	boolean iC_GEMS_satbits;
	int GEMS_satbits;
	boolean iV_cl_acqType;
	boolean iC_cl_acqType;
	String cl_acqType;
	boolean iV_pat_position;
	boolean iC_pat_position;
	boolean iV_locRasDefined;
	boolean iC_locRasDefined;
	boolean iV_truncated;
	boolean iC_truncated;
	double truncated;
	boolean iV_tiltAngle;
	boolean iC_tiltAngle;
	String tiltAngle;
	boolean iV_BEST_ScanDate;
	boolean iC_BEST_ScanDate;
	int BEST_ScanDate;
	boolean iV_ise_time;
	boolean iC_ise_time;
	int ise_time;
	boolean iV_AwindowTitle;
	boolean iC_AwindowTitle;
	boolean iV_pauseStr;
	boolean iC_pauseStr;
	String pauseStr;
	boolean iV_imaged_nucleus;
	boolean iC_imaged_nucleus;
	String imaged_nucleus;
	boolean iV_isProbeQImage;
	boolean iC_isProbeQImage;
	boolean iV_AInvTime;
	boolean iC_AInvTime;
	String AInvTime;
	boolean iV_mfgByGE;
	boolean iC_mfgByGE;
	boolean mfgByGE;
	boolean iV_scIntMinTmp;
	boolean iC_scIntMinTmp;
	int scIntMinTmp;
	boolean iV_SNR;
	boolean iC_SNR;
	double SNR;
	boolean iV_annot_mt_line2_orig;
	boolean iC_annot_mt_line2_orig;
	boolean iV_AAcqTime;
	String AAcqTime;
	boolean iV_GEMS_rl_loc;
	boolean iC_GEMS_rl_loc;
	double GEMS_rl_loc;
	boolean iV_ASex;
	boolean iC_ASex;
	String ASex;
	boolean iV_doNeedAnnotations;
	boolean iC_doNeedAnnotations;
	boolean iV_AScanOptions;
	boolean iC_AScanOptions;
	String AScanOptions;
	boolean iV_ex_no;
	boolean iC_ex_no;
	String ex_no;
	boolean iV_Vimaged_nucleus;
	boolean iC_Vimaged_nucleus;
	boolean Vimaged_nucleus;
	boolean iV_slicenormal_s;
	boolean iC_slicenormal_s;
	double slicenormal_s;
	boolean iV_GEMS_interleaves;
	boolean iC_GEMS_interleaves;
	int GEMS_interleaves;
	boolean iV_slicenormal_r;
	boolean iC_slicenormal_r;
	double slicenormal_r;
	boolean iV_tmp_psd_annot;
	boolean iC_tmp_psd_annot;
	String tmp_psd_annot;
	boolean iV_GEMS_numslabs;
	boolean iC_GEMS_numslabs;
	int GEMS_numslabs;
	boolean iV_GEMS_si_loc;
	boolean iC_GEMS_si_loc;
	boolean iV_annot_oprtarr;
	boolean iV_colonSeparator;
	boolean iC_colonSeparator;
	boolean iV_freq_dir;
	boolean iC_freq_dir;
	String freq_dir;
	boolean iV_mr_flip_str;
	boolean iC_mr_flip_str;
	boolean iV_AprepPulse;
	boolean iC_AprepPulse;
	String AprepPulse;
	boolean iV_GEMS_tabPos_gradCoil;
	boolean iC_GEMS_tabPos_gradCoil;
	String GEMS_tabPos_gradCoil;
	boolean iV_filtering;
	boolean iC_filtering;
	String filtering;
	boolean iV_Manufacturer;
	boolean iC_Manufacturer;
	String Manufacturer;
	boolean iV_BEST_dim_Y;
	boolean iC_BEST_dim_Y;
	double BEST_dim_Y;
	boolean iV_BEST_dim_X;
	boolean iC_BEST_dim_X;
	double BEST_dim_X;
	boolean iV_slicenormal_a;
	boolean iC_slicenormal_a;
	double slicenormal_a;
	boolean iV_trunc2;
	boolean iC_trunc2;
	double trunc2;
	boolean iV_gradShimValues;
	boolean iC_gradShimValues;
	String gradShimValues;
	boolean iV_notMfgByGE;
	boolean iC_notMfgByGE;
	boolean notMfgByGE;
	boolean iV_trunc1;
	boolean iC_trunc1;
	double trunc1;
	boolean iV_annot_rtpoint;
	boolean iV_patage;
	boolean iC_patage;
	String patage;
	boolean iV_GEMS_flax;
	boolean iC_GEMS_flax;
	int GEMS_flax;
	boolean iV_iim_time;
	boolean iC_iim_time;
	int iim_time;
	boolean iV_cl_ex_no;
	boolean iC_cl_ex_no;
	boolean iV_pixelSpacing;
	boolean iC_pixelSpacing;
	String pixelSpacing;
	boolean iV_max_time;
	boolean iC_max_time;
	int max_time;
	boolean iV_GEMS_spectro_quantitations;
	boolean iC_GEMS_spectro_quantitations;
	String GEMS_spectro_quantitations;
	boolean iV_GEMS_OLD_dim_Y;
	boolean iC_GEMS_OLD_dim_Y;
	double GEMS_OLD_dim_Y;
	boolean iV_AGEMS_duration_of_label_or_control_pulse;
	boolean iC_AGEMS_duration_of_label_or_control_pulse;
	String AGEMS_duration_of_label_or_control_pulse;
	boolean iV_GEMS_OLD_dim_X;
	boolean iC_GEMS_OLD_dim_X;
	double GEMS_OLD_dim_X;
	boolean iV_priv_rtpoint;
	boolean iC_priv_rtpoint;
	int priv_rtpoint;
	boolean iV_viewPerSeg;
	boolean iC_viewPerSeg;
	String viewPerSeg;
	boolean iV_contrast_route;
	boolean iC_contrast_route;
	String contrast_route;
	boolean iV_int_tr;
	boolean iC_int_tr;
	int int_tr;
	boolean iV_ideal_quant_flag;
	boolean iC_ideal_quant_flag;
	String ideal_quant_flag;
	boolean iV_AAcquisitionMatrix;
	boolean iC_AAcquisitionMatrix;
	String AAcquisitionMatrix;
	boolean iV_sop_class_uid;
	boolean iC_sop_class_uid;
	String sop_class_uid;
	boolean iV_int_te;
	boolean iC_int_te;
	int int_te;
	boolean iV_max_im_ex_date;
	boolean iC_max_im_ex_date;
	boolean iV_GEMS_filter_mode;
	boolean iC_GEMS_filter_mode;
	String GEMS_filter_mode;
	boolean iV_tagging;
	boolean iC_tagging;
	String tagging;
	boolean iV_AHospName;
	boolean iC_AHospName;
	String AHospName;
	boolean iV_seSpecAcq;
	boolean iC_seSpecAcq;
	String seSpecAcq;
	boolean iV_ArepPixV_ProbQ;
	boolean iC_ArepPixV_ProbQ;
	String ArepPixV_ProbQ;
	boolean iV_dfov_100ths;
	boolean iC_dfov_100ths;
	String dfov_100ths;
	boolean iV_AGEMS_ap_loc;
	boolean iC_AGEMS_ap_loc;
	double AGEMS_ap_loc;
	boolean iV_AzoomFactor;
	String AzoomFactor;
	boolean iV_interleaves;
	boolean iC_interleaves;
	String interleaves;
	boolean iV_GEMS_OLD_ctr_S;
	boolean iC_GEMS_OLD_ctr_S;
	double GEMS_OLD_ctr_S;
	boolean iV_flt_tr;
	boolean iC_flt_tr;
	double flt_tr;
	boolean iV_GEMS_OLD_ctr_R;
	boolean iC_GEMS_OLD_ctr_R;
	double GEMS_OLD_ctr_R;
	boolean iV_Aimaged_nucleus;
	boolean iC_Aimaged_nucleus;
	String Aimaged_nucleus;
	boolean iV_flt_ti;
	boolean iC_flt_ti;
	double flt_ti;
	boolean iV_modelName;
	boolean iC_modelName;
	String modelName;
	boolean iV_sw_version;
	boolean iC_sw_version;
	String sw_version;
	boolean iV_isB_valueDefined;
	boolean iC_isB_valueDefined;
	boolean isB_valueDefined;
	boolean iV_flt_te;
	boolean iC_flt_te;
	double flt_te;
	boolean iV_GEMS_OLD_ctr_A;
	boolean iC_GEMS_OLD_ctr_A;
	double GEMS_OLD_ctr_A;
	boolean iV_mach_ratio_line_Cr_2;
	boolean iC_mach_ratio_line_Cr_2;
	String mach_ratio_line_Cr_2;
	boolean iV_ATagging;
	boolean iC_ATagging;
	String ATagging;
	boolean iV_mach_ratio_line_Cr_1;
	boolean iC_mach_ratio_line_Cr_1;
	String mach_ratio_line_Cr_1;
	boolean iV_annot_mt_line3_orig;
	boolean iC_annot_mt_line3_orig;
	boolean iV_AMENCFactor;
	boolean iC_AMENCFactor;
	String AMENCFactor;
	boolean iV_planeString;
	boolean iC_planeString;
	String planeString;
	boolean iV_p_bdate;
	boolean iC_p_bdate;
	boolean iV_preTrunc;
	boolean iC_preTrunc;
	double preTrunc;
	boolean iV_oprtarr;
	boolean iC_oprtarr;
	boolean iV_GEMS_rbpm;
	boolean iC_GEMS_rbpm;
	int GEMS_rbpm;
	boolean iV_scIntMin;
	boolean iC_scIntMin;
	int scIntMin;
	boolean iV_ex_verscre;
	boolean iC_ex_verscre;
	int ex_verscre;
	boolean iV_dfov_rect_1ths;
	boolean iC_dfov_rect_1ths;
	String dfov_rect_1ths;
	boolean iV_max_se_ex_date;
	boolean iC_max_se_ex_date;
	boolean iV_APsdAnnot;
	boolean iC_APsdAnnot;
	String APsdAnnot;
	boolean iV_scanOptions;
	boolean iC_scanOptions;
	String scanOptions;
	boolean iV_imode;
	boolean iC_imode;
	int imode;
	boolean iV_imageWidth;
	boolean iC_imageWidth;
	int imageWidth;
	boolean iV_thePlane;
	boolean iC_thePlane;
	String thePlane;
	boolean iV_RMS_line;
	boolean iC_RMS_line;
	String RMS_line;
	boolean iV_AGEMS_rl_loc;
	boolean iC_AGEMS_rl_loc;
	double AGEMS_rl_loc;
	boolean iV_LateralOffset;
	boolean iC_LateralOffset;
	boolean iV_st_val1;
	boolean iC_st_val1;
	String st_val1;
	boolean iV_ImageTypeTag;
	boolean iC_ImageTypeTag;
	int ImageTypeTag;
	boolean iV_ALongPatientName;
	boolean iC_ALongPatientName;
	String ALongPatientName;
	boolean iV_ATt;
	boolean iC_ATt;
	String ATt;
	boolean iV_cl_patage;
	boolean iC_cl_patage;
	boolean iV_normalImage;
	boolean iC_normalImage;
	boolean normalImage;
	boolean iV_ATr;
	boolean iC_ATr;
	String ATr;
	boolean iV_tlhc_S;
	boolean iC_tlhc_S;
	double tlhc_S;
	boolean iV_tlhc_R;
	boolean iC_tlhc_R;
	double tlhc_R;
	boolean iV_tmp_flip_double;
	boolean iC_tmp_flip_double;
	double tmp_flip_double;
	boolean iV_ATimer;
	boolean iC_ATimer;
	String ATimer;
	boolean iV_AGEMS_si_loc;
	boolean iC_AGEMS_si_loc;
	boolean iV_ATe;
	boolean iC_ATe;
	String ATe;
	boolean iV_mach_mI;
	boolean iC_mach_mI;
	double mach_mI;
	boolean iV_tlhc_A;
	boolean iC_tlhc_A;
	double tlhc_A;
	boolean iV_GEMS_ref_MOI;
	boolean iC_GEMS_ref_MOI;
	double GEMS_ref_MOI;
	boolean iV_ARapidFrame;
	boolean iC_ARapidFrame;
	String ARapidFrame;
	boolean iV_GEMS_ap_len;
	boolean iC_GEMS_ap_len;
	double GEMS_ap_len;
	boolean iV_AMT8;
	boolean iC_AMT8;
	String AMT8;
	boolean iV_cname;
	boolean iC_cname;
	String cname;
	boolean iV_triggerTime;
	boolean iC_triggerTime;
	String triggerTime;
	boolean iV_acqMatrix_3;
	boolean iC_acqMatrix_3;
	int acqMatrix_3;
	boolean iV_GEMS_se_pseq;
	boolean iC_GEMS_se_pseq;
	int GEMS_se_pseq;
	boolean iV_acqMatrix_2;
	boolean iC_acqMatrix_2;
	int acqMatrix_2;
	boolean iV_nb_of_phases;
	boolean iC_nb_of_phases;
	int nb_of_phases;
	boolean iV_acqMatrix_1;
	boolean iC_acqMatrix_1;
	int acqMatrix_1;
	boolean iV_excitation_mode;
	boolean iC_excitation_mode;
	int excitation_mode;
	boolean iV_acqMatrix_0;
	boolean iC_acqMatrix_0;
	int acqMatrix_0;
	boolean iV_spacing;
	boolean iC_spacing;
	String spacing;
	boolean iV_ASe;
	boolean iC_ASe;
	String ASe;
	boolean iV_rcvrType;
	boolean iC_rcvrType;
	String rcvrType;
	boolean iV_pauseTime;
	boolean iC_pauseTime;
	String pauseTime;
	boolean iV_theSequenceName;
	boolean iC_theSequenceName;
	String theSequenceName;
	boolean iV_contrastAgent;
	boolean iC_contrastAgent;
	String contrastAgent;
	boolean iV_NGEMS_users_mr2;
	boolean iC_NGEMS_users_mr2;
	String NGEMS_users_mr2;
	boolean iV_NGEMS_users_mr1;
	boolean iC_NGEMS_users_mr1;
	String NGEMS_users_mr1;
	boolean iV_GEMS_numecho;
	boolean iC_GEMS_numecho;
	int GEMS_numecho;
	boolean iV_ASpacing;
	boolean iC_ASpacing;
	String ASpacing;
	boolean iV_theScanOptions;
	boolean iC_theScanOptions;
	String theScanOptions;
	boolean iV_annot_mt_line4_orig;
	boolean iC_annot_mt_line4_orig;
	boolean iV_max_im_se_date;
	boolean iC_max_im_se_date;
	int max_im_se_date;
	boolean iV_scanspacing;
	boolean iC_scanspacing;
	String scanspacing;
	boolean iV_ratio_NA;
	boolean iC_ratio_NA;
	double ratio_NA;
	boolean iV_repetitionTime;
	boolean iC_repetitionTime;
	String repetitionTime;
	boolean iV_GEMS_users_mr__23;
	boolean iC_GEMS_users_mr__23;
	double GEMS_users_mr__23;
	boolean iV_GEMS_users_mr__11;
	boolean iC_GEMS_users_mr__11;
	double GEMS_users_mr__11;
	boolean iV_GEMS_users_mr__10;
	boolean iC_GEMS_users_mr__10;
	double GEMS_users_mr__10;
	boolean iV_GEMS_users_mr__9;
	boolean iC_GEMS_users_mr__9;
	double GEMS_users_mr__9;
	boolean iV_GEMS_users_mr__8;
	boolean iC_GEMS_users_mr__8;
	double GEMS_users_mr__8;
	boolean iV_GEMS_users_mr__7;
	boolean iC_GEMS_users_mr__7;
	double GEMS_users_mr__7;
	boolean iV_GEMS_users_mr__6;
	boolean iC_GEMS_users_mr__6;
	double GEMS_users_mr__6;
	boolean iV_GEMS_users_mr__5;
	boolean iC_GEMS_users_mr__5;
	double GEMS_users_mr__5;
	boolean iV_GEMS_users_mr__4;
	boolean iC_GEMS_users_mr__4;
	double GEMS_users_mr__4;
	boolean iV_GEMS_users_mr__3;
	boolean iC_GEMS_users_mr__3;
	double GEMS_users_mr__3;
	boolean iV_GEMS_users_mr__2;
	boolean iC_GEMS_users_mr__2;
	double GEMS_users_mr__2;
	boolean iV_GEMS_users_mr__1;
	boolean iC_GEMS_users_mr__1;
	double GEMS_users_mr__1;
	boolean iV_GEMS_users_mr__0;
	boolean iC_GEMS_users_mr__0;
	double GEMS_users_mr__0;
	boolean iV_GEMS_users_mr;
	boolean iC_GEMS_users_mr;
	double GEMS_users_mr;
	boolean iV_GEMS_ihbspti;
	boolean iC_GEMS_ihbspti;
	boolean iV_megData;
	boolean iC_megData;
	String megData;
	boolean iV_nb_mr_slops_10_17;
	boolean iC_nb_mr_slops_10_17;
	int nb_mr_slops_10_17;
	boolean iV_ulhc_s;
	boolean iC_ulhc_s;
	double ulhc_s;
	boolean iV_ulhc_r;
	boolean iC_ulhc_r;
	double ulhc_r;
	boolean iV_GEMS_rl_len;
	boolean iC_GEMS_rl_len;
	double GEMS_rl_len;
	boolean iV_cardiacPhase;
	boolean iC_cardiacPhase;
	String cardiacPhase;
	boolean iV_dfov_rect_10ths;
	boolean iC_dfov_rect_10ths;
	String dfov_rect_10ths;
	boolean iV_dfov_str;
	boolean iC_dfov_str;
	String dfov_str;
	boolean iV_ulhc_a;
	boolean iC_ulhc_a;
	double ulhc_a;
	boolean iV_dlReconLevel;
	boolean iC_dlReconLevel;
	String dlReconLevel;
	boolean iV_GEMS_overlaps;
	boolean iC_GEMS_overlaps;
	int GEMS_overlaps;
	boolean iV_trStr;
	boolean iC_trStr;
	String trStr;
	boolean iV_rampedDirection;
	boolean iC_rampedDirection;
	String rampedDirection;
	boolean iV_flt_concatSat;
	boolean iC_flt_concatSat;
	double flt_concatSat;
	boolean iV_GEMS_si_len;
	boolean iC_GEMS_si_len;
	double GEMS_si_len;
	boolean iV_acquisitionMatrix;
	boolean iC_acquisitionMatrix;
	String acquisitionMatrix;
	boolean iV_megDataValue;
	boolean iC_megDataValue;
	String megDataValue;
	boolean iV_AFlipAngle;
	boolean iC_AFlipAngle;
	String AFlipAngle;
	boolean iV_ARcvrType;
	boolean iC_ARcvrType;
	String ARcvrType;
	boolean iV_GEMS_OLD_obplane;
	boolean iC_GEMS_OLD_obplane;
	int GEMS_OLD_obplane;
	boolean iV_PhaseImage;
	boolean iC_PhaseImage;
	String PhaseImage;
	boolean iV_GEMS_sctime;
	boolean iC_GEMS_sctime;
	double GEMS_sctime;
	boolean iV_APP;
	boolean iC_APP;
	String APP;
	boolean iV_APrefixName;
	boolean iC_APrefixName;
	String APrefixName;
	boolean iV_position;
	boolean iC_position;
	boolean iV_mach_ratio_line_mI;
	boolean iC_mach_ratio_line_mI;
	String mach_ratio_line_mI;
	boolean iV_GEMS_duration_of_label_or_control_pulse;
	boolean iC_GEMS_duration_of_label_or_control_pulse;
	int GEMS_duration_of_label_or_control_pulse;
	boolean iV_numAverages;
	boolean iC_numAverages;
	String numAverages;
	boolean iV_AProbeQPsdAnnot;
	boolean iC_AProbeQPsdAnnot;
	boolean iV_AccessionNumber;
	boolean iC_AccessionNumber;
	String AccessionNumber;
	boolean iV_APA;
	boolean iC_APA;
	String APA;
	boolean iV_ArasW;
	String ArasW;
	boolean iV_AAge;
	boolean iC_AAge;
	String AAge;
	boolean iV_ArasS;
	String ArasS;
	boolean iV_ALocationMod;
	boolean iC_ALocationMod;
	String ALocationMod;
	boolean iV_GEMS_slquant;
	boolean iC_GEMS_slquant;
	int GEMS_slquant;
	boolean iV_ArasN;
	String ArasN;
	boolean iV_Pimode;
	boolean iC_Pimode;
	String Pimode;
	boolean iV_GEMS_locsperslab;
	boolean iC_GEMS_locsperslab;
	int GEMS_locsperslab;
	boolean iV_norm_col;
	boolean iC_norm_col;
	double norm_col;
	boolean iV_AManufacturer;
	boolean iC_AManufacturer;
	String AManufacturer;
	boolean iV_ArasE;
	String ArasE;
	boolean iV_max_im_se_ex_date;
	boolean iC_max_im_se_ex_date;
	int max_im_se_ex_date;
	boolean iV_GEMS_projAngle;
	boolean iC_GEMS_projAngle;
	double GEMS_projAngle;
	boolean iV_GEMS_mr_slops_10_17;
	boolean iC_GEMS_mr_slops_10_17;
	String GEMS_mr_slops_10_17;
	boolean iV_ABirthDate;
	String ABirthDate;
	boolean iV_iex_date;
	boolean iC_iex_date;
	int iex_date;
	boolean iV_magtran_offset;
	boolean iC_magtran_offset;
	String magtran_offset;
	boolean iV_MonthOfBirth;
	boolean iC_MonthOfBirth;
	boolean iV_AGEMS_ap_len;
	boolean iC_AGEMS_ap_len;
	double AGEMS_ap_len;
	boolean iV_flt_loc;
	boolean iC_flt_loc;
	String flt_loc;
	boolean iV_annot_mt_line5_orig;
	boolean iC_annot_mt_line5_orig;
	boolean iV_SEPARATOR;
	boolean iC_SEPARATOR;
	String SEPARATOR;
	boolean iV_GEMS_cphasenum;
	boolean iC_GEMS_cphasenum;
	int GEMS_cphasenum;
	boolean iV_timerMinutes;
	boolean iC_timerMinutes;
	double timerMinutes;
	boolean iV_combImage;
	boolean iC_combImage;
	boolean combImage;
	boolean iV_trhc_S;
	boolean iC_trhc_S;
	double trhc_S;
	boolean iV_GEMS_rl_loc1;
	boolean iC_GEMS_rl_loc1;
	String GEMS_rl_loc1;
	boolean iV_trhc_R;
	boolean iC_trhc_R;
	double trhc_R;
	boolean iV_GEMS_rcvrtype;
	boolean iC_GEMS_rcvrtype;
	int GEMS_rcvrtype;
	boolean iV_APatientName;
	String APatientName;
	boolean iV_sliceorientation;
	boolean iC_sliceorientation;
	String sliceorientation;
	boolean iV_dfov_rect_100ths;
	boolean iC_dfov_rect_100ths;
	String dfov_rect_100ths;
	boolean iV_DPREC_sloc;
	boolean iC_DPREC_sloc;
	int DPREC_sloc;
	boolean iV_ANumAverage;
	boolean iC_ANumAverage;
	String ANumAverage;
	boolean iV_AContrast;
	boolean iC_AContrast;
	String AContrast;
	boolean iV_patid;
	boolean iC_patid;
	String patid;
	boolean iV_tmp_imode;
	boolean iC_tmp_imode;
	String tmp_imode;
	boolean iV_trhc_A;
	boolean iC_trhc_A;
	double trhc_A;
	boolean iV_MENCFactor;
	boolean iC_MENCFactor;
	String MENCFactor;
	boolean iV_inversionTime;
	boolean iC_inversionTime;
	String inversionTime;
	boolean iV_scanSequence;
	boolean iC_scanSequence;
	String scanSequence;
	boolean iV_AMiddleName;
	boolean iC_AMiddleName;
	String AMiddleName;
	boolean iV_megIntValue;
	boolean iC_megIntValue;
	String megIntValue;
	boolean iV_GEMS_npw_factor;
	boolean iC_GEMS_npw_factor;
	double GEMS_npw_factor;
	boolean iV_AThreshold;
	boolean iC_AThreshold;
	String AThreshold;
	boolean iV_pauseSec;
	boolean iC_pauseSec;
	double pauseSec;
	boolean iV_sctimeMinutes;
	boolean iC_sctimeMinutes;
	double sctimeMinutes;
	boolean iV_GEMR_Average;
	boolean iC_GEMR_Average;
	int GEMR_Average;
	boolean iV_NGEMS_users_mr;
	boolean iC_NGEMS_users_mr;
	String NGEMS_users_mr;
	boolean iV_Pfrac_echo;
	boolean iC_Pfrac_echo;
	String Pfrac_echo;
	boolean iV_cl_patid;
	boolean iC_cl_patid;
	boolean iV_GEMS_imode;
	boolean iC_GEMS_imode;
	int GEMS_imode;
	boolean iV_tmp_cname;
	boolean iC_tmp_cname;
	String tmp_cname;
	boolean iV_AShortPatID;
	boolean iC_AShortPatID;
	String AShortPatID;
	boolean iV_AGEMS_rl_len;
	boolean iC_AGEMS_rl_len;
	double AGEMS_rl_len;
	boolean iV_GEMS_rtpoint;
	boolean iC_GEMS_rtpoint;
	int GEMS_rtpoint;
	boolean iV_AHeartRate;
	boolean iC_AHeartRate;
	String AHeartRate;
	boolean iV_asset_type6;
	boolean iC_asset_type6;
	String asset_type6;
	boolean iV_triggerTimeFloat;
	boolean iC_triggerTimeFloat;
	double triggerTimeFloat;
	boolean iV_AThk;
	boolean iC_AThk;
	String AThk;
	boolean iV_se_desc;
	boolean iC_se_desc;
	String se_desc;
	boolean iV_AGEMS_si_len;
	boolean iC_AGEMS_si_len;
	double AGEMS_si_len;
	boolean iV_dir_cos_col_S;
	boolean iC_dir_cos_col_S;
	double dir_cos_col_S;
	boolean iV_scanSeq;
	boolean iC_scanSeq;
	String scanSeq;
	boolean iV_dir_cos_col_P;
	boolean iC_dir_cos_col_P;
	double dir_cos_col_P;
	boolean iV_GEMS_scanVariant;
	boolean iC_GEMS_scanVariant;
	String GEMS_scanVariant;
	boolean iV_dir_cos_col_L;
	boolean iC_dir_cos_col_L;
	double dir_cos_col_L;
	boolean iV_norm_S;
	boolean iC_norm_S;
	double norm_S;
	boolean iV_GEMS_pausetime;
	boolean iC_GEMS_pausetime;
	int GEMS_pausetime;
	boolean iV_norm_R;
	boolean iC_norm_R;
	double norm_R;
	boolean iV_se_type;
	boolean iC_se_type;
	String se_type;
	boolean iV_urhc_s;
	boolean iC_urhc_s;
	boolean iV_GEMS_usage_tag;
	boolean iC_GEMS_usage_tag;
	int GEMS_usage_tag;
	boolean iV_urhc_r;
	boolean iC_urhc_r;
	boolean iV_Pbndwth;
	boolean iC_Pbndwth;
	String Pbndwth;
	boolean iV_cl_scanOptions;
	boolean iC_cl_scanOptions;
	boolean iV_ctr_S;
	boolean iC_ctr_S;
	double ctr_S;
	boolean iV_ctr_R;
	boolean iC_ctr_R;
	double ctr_R;
	boolean iV_norm_A;
	boolean iC_norm_A;
	double norm_A;
	boolean iV_annot_mt_line6_orig;
	boolean iC_annot_mt_line6_orig;
	boolean iV_urhc_a;
	boolean iC_urhc_a;
	boolean iV_annot_mt_line8;
	boolean iC_annot_mt_line8;
	String annot_mt_line8;
	boolean iV_GEMS_OLD_loc_ras;
	boolean iC_GEMS_OLD_loc_ras;
	String GEMS_OLD_loc_ras;
	boolean iV_annot_mt_line7;
	boolean iC_annot_mt_line7;
	String annot_mt_line7;
	boolean iV_AIm;
	boolean iC_AIm;
	String AIm;
	boolean iV_annot_mt_line6;
	boolean iC_annot_mt_line6;
	String annot_mt_line6;
	boolean iV_annot_mt_line5;
	boolean iC_annot_mt_line5;
	String annot_mt_line5;
	boolean iV_annot_mt_line4;
	boolean iC_annot_mt_line4;
	String annot_mt_line4;
	boolean iV_annot_mt_line3;
	boolean iC_annot_mt_line3;
	String annot_mt_line3;
	boolean iV_contrast_agent;
	boolean iC_contrast_agent;
	String contrast_agent;
	boolean iV_annot_mt_line2;
	boolean iC_annot_mt_line2;
	String annot_mt_line2;
	boolean iV_annot_mt_line1;
	boolean iC_annot_mt_line1;
	String annot_mt_line1;
	boolean iV_AGivenName;
	boolean iC_AGivenName;
	String AGivenName;
	boolean iV_AFlow;
	boolean iC_AFlow;
	String AFlow;
	boolean iV_GEMS_inplane_freq_dir;
	boolean iC_GEMS_inplane_freq_dir;
	String GEMS_inplane_freq_dir;
	boolean iV_ctr_A;
	boolean iC_ctr_A;
	double ctr_A;
	boolean iV_GEMS_se_typ;
	boolean iC_GEMS_se_typ;
	int GEMS_se_typ;
	boolean iV_annot_vl_line4;
	boolean iC_annot_vl_line4;
	String annot_vl_line4;
	boolean iV_annot_vl_line3;
	boolean iC_annot_vl_line3;
	String annot_vl_line3;
	boolean iV_annot_vl_line2;
	boolean iC_annot_vl_line2;
	String annot_vl_line2;
	boolean iV_annot_vl_line1;
	boolean iC_annot_vl_line1;
	String annot_vl_line1;
	boolean iV_deriveDescr;
	boolean iC_deriveDescr;
	String deriveDescr;
	boolean iV_echo_trn_len;
	boolean iC_echo_trn_len;
	int echo_trn_len;
	boolean iV_rapidFrame;
	boolean iC_rapidFrame;
	String rapidFrame;
	boolean iV_imgs_in_acq;
	boolean iC_imgs_in_acq;
	int imgs_in_acq;
	boolean iV_ratio_Cr;
	boolean iC_ratio_Cr;
	double ratio_Cr;
	boolean iV_AGEMS_ref_MOI;
	boolean iC_AGEMS_ref_MOI;
	boolean iV_shift_S;
	boolean iC_shift_S;
	double shift_S;
	boolean iV_AGroupInfo;
	String AGroupInfo;
	boolean iV_sequenceVariant;
	boolean iC_sequenceVariant;
	String sequenceVariant;
	boolean iV_shift_P;
	boolean iC_shift_P;
	double shift_P;
	boolean iV_isGEMS_obplaneDefined;
	boolean iC_isGEMS_obplaneDefined;
	boolean isGEMS_obplaneDefined;
	boolean iV_shift_L;
	boolean iC_shift_L;
	double shift_L;
	boolean iV_ratio_Ch;
	boolean iC_ratio_Ch;
	double ratio_Ch;
	boolean iV_ise_date;
	boolean iC_ise_date;
	int ise_date;
	boolean iV_ASuffixName;
	boolean iC_ASuffixName;
	String ASuffixName;
	boolean iV_hrtrate;
	boolean iC_hrtrate;
	String hrtrate;
	boolean iV_iopt3;
	boolean iC_iopt3;
	int iopt3;
	boolean iV_iopt2;
	boolean iC_iopt2;
	int iopt2;
	boolean iV_iopt1;
	boolean iC_iopt1;
	String iopt1;
	boolean iV_SizeUnit;
	boolean iC_SizeUnit;
	boolean iV_mach_ratio_line_H2O;
	boolean iC_mach_ratio_line_H2O;
	String mach_ratio_line_H2O;
	boolean iV_AAcqDate;
	String AAcqDate;
	boolean iV_mach_ratio_lines;
	boolean iC_mach_ratio_lines;
	String mach_ratio_lines;
	boolean iV_f_dfov_rect_mm;
	boolean iC_f_dfov_rect_mm;
	double f_dfov_rect_mm;
	boolean iV_current_phase;
	boolean iC_current_phase;
	int current_phase;
	boolean iV_p_byear;
	boolean iC_p_byear;
	boolean iV_annot_ihtagor;
	boolean iV_BEST_freq_dir;
	boolean iC_BEST_freq_dir;
	String BEST_freq_dir;
	boolean iV_AFreqDir;
	String AFreqDir;
	boolean iV_bandwidth;
	boolean iC_bandwidth;
	String bandwidth;
	boolean iV_num3dSlabs;
	boolean iC_num3dSlabs;
	String num3dSlabs;
	boolean iV_flt_ti2;
	boolean iC_flt_ti2;
	double flt_ti2;
	boolean iV_annot_ihfcinent;
	boolean iV_AAverage;
	boolean iC_AAverage;
	String AAverage;
	boolean iV_acq_time;
	boolean iC_acq_time;
	int acq_time;
	boolean iV_AProbeQTR;
	boolean iC_AProbeQTR;
	boolean iV_fov;
	boolean iC_fov;
	String fov;
	boolean iV_se_time;
	boolean iC_se_time;
	int se_time;
	boolean iV_AWindowLevel;
	String AWindowLevel;
	boolean iV_AProbeQTE;
	boolean iC_AProbeQTE;
	boolean iV_iim_date;
	boolean iC_iim_date;
	int iim_date;
	boolean iV_AI18MonthOfBirth;
	boolean iV_AEx;
	boolean iC_AEx;
	String AEx;
	boolean iV_fovStrDefined;
	boolean iC_fovStrDefined;
	boolean fovStrDefined;
	boolean iV_max_date;
	boolean iC_max_date;
	int max_date;
	boolean iV_ACPhase;
	boolean iC_ACPhase;
	String ACPhase;
	boolean iV_fns;
	boolean iC_fns;
	double fns;
	boolean iV_annot_mt_line7_orig;
	boolean iC_annot_mt_line7_orig;
	boolean iV_fnr;
	boolean iC_fnr;
	double fnr;
	boolean iV_dfov_rect_str;
	boolean iC_dfov_rect_str;
	String dfov_rect_str;
	boolean iV_slicedirection;
	boolean iC_slicedirection;
	boolean iV_ex_time;
	boolean iC_ex_time;
	int ex_time;
	boolean iV_fna;
	boolean iC_fna;
	double fna;
	boolean iV_imageHeight;
	boolean iC_imageHeight;
	int imageHeight;
	boolean iV_ARTTimer;
	boolean iC_ARTTimer;
	String ARTTimer;
	boolean iV_im_time;
	boolean iC_im_time;
	int im_time;
	boolean iV_isFullGEMS;
	boolean iC_isFullGEMS;
	boolean isFullGEMS;
	boolean iV_AcurrentFL_ProbQ;
	boolean iC_AcurrentFL_ProbQ;
	String AcurrentFL_ProbQ;
	boolean iV_tmp_fnr;
	boolean iC_tmp_fnr;
	double tmp_fnr;
	boolean iV_AFiltering;
	boolean iC_AFiltering;
	String AFiltering;
	boolean iV_AScanSequence;
	boolean iC_AScanSequence;
	String AScanSequence;
	boolean iV_sctimeStr;
	boolean iC_sctimeStr;
	String sctimeStr;
	boolean iV_users_mr_23;
	boolean iC_users_mr_23;
	double users_mr_23;
	boolean iV_spacingFloat;
	boolean iC_spacingFloat;
	boolean iV_ctr_sCal;
	boolean iC_ctr_sCal;
	double ctr_sCal;
	boolean iV_PimageType3;
	boolean iC_PimageType3;
	String PimageType3;
	boolean iV_PimageType2;
	boolean iC_PimageType2;
	String PimageType2;
	boolean iV_PimageType1;
	boolean iC_PimageType1;
	String PimageType1;
	boolean iV_PimageType0;
	boolean iC_PimageType0;
	String PimageType0;
	boolean iV_ihtagspc;
	boolean iC_ihtagspc;
	int ihtagspc;
	boolean iV_ModelName;
	boolean iC_ModelName;
	String ModelName;
	boolean iV_f_dfov_tmp;
	boolean iC_f_dfov_tmp;
	double f_dfov_tmp;
	boolean iV_bolusChasing;
	boolean iC_bolusChasing;
	String bolusChasing;
	boolean iV_GEMS_pseq;
	boolean iC_GEMS_pseq;
	int GEMS_pseq;
	boolean iV_int_num_diff_dirs;
	boolean iC_int_num_diff_dirs;
	int int_num_diff_dirs;
	boolean iV_int_magStrength_Gauss;
	boolean iC_int_magStrength_Gauss;
	int int_magStrength_Gauss;
	boolean iV_GEMS_thk_disclmr;
	boolean iC_GEMS_thk_disclmr;
	int GEMS_thk_disclmr;
	boolean iV_dfov_1ths;
	boolean iC_dfov_1ths;
	String dfov_1ths;
	boolean iV_Anpwfactor;
	boolean iC_Anpwfactor;
	String Anpwfactor;
	boolean iV_freq_Y;
	boolean iC_freq_Y;
	String freq_Y;
	boolean iV_freq_X;
	boolean iC_freq_X;
	String freq_X;
	boolean iV_ASeSpecAcq;
	boolean iC_ASeSpecAcq;
	String ASeSpecAcq;
	boolean iV_teStr;
	boolean iC_teStr;
	String teStr;
	boolean iV_isNotGEMS;
	boolean iC_isNotGEMS;
	boolean isNotGEMS;
	boolean iV_AFamilyName;
	boolean iC_AFamilyName;
	String AFamilyName;
	boolean iV_annot_ihfcineim;
	boolean iV_triggerDelay;
	boolean iC_triggerDelay;
	String triggerDelay;
	boolean iV_cl_ModelName;
	boolean iC_cl_ModelName;
	String cl_ModelName;
	boolean iV_dicomImageType;
	boolean iC_dicomImageType;
	String dicomImageType;
	boolean iV_ASliceResolution;
	boolean iC_ASliceResolution;
	String ASliceResolution;
	boolean iV_mach_ratio_table_string;
	boolean iC_mach_ratio_table_string;
	String mach_ratio_table_string;
	boolean iV_GEMS_fphase;
	boolean iC_GEMS_fphase;
	int GEMS_fphase;
	boolean iV_AModelName;
	boolean iC_AModelName;
	String AModelName;
	boolean iV_ramped_direction;
	boolean iC_ramped_direction;
	String ramped_direction;
	boolean iV_annot_mt_line8_orig;
	boolean iC_annot_mt_line8_orig;
	boolean iV_GEMS_z_axis_rot;
	boolean iC_GEMS_z_axis_rot;
	double GEMS_z_axis_rot;
	boolean iV_GEMS_offsetfreq;
	boolean iC_GEMS_offsetfreq;
	int GEMS_offsetfreq;
	boolean iV_patientName;
	boolean iC_patientName;
	String patientName;
	boolean iV_GEMS_frac_echo;
	boolean iC_GEMS_frac_echo;
	int GEMS_frac_echo;
	boolean iV_pauseMinutes;
	boolean iC_pauseMinutes;
	double pauseMinutes;
	boolean iV_GEMS_mr_slop_float_2;
	boolean iC_GEMS_mr_slop_float_2;
	boolean iV_echoTime;
	boolean iC_echoTime;
	String echoTime;
	boolean iV_table_entry;
	boolean iC_table_entry;
	boolean iV_ratio_mI;
	boolean iC_ratio_mI;
	double ratio_mI;
	boolean iV_seDesc;
	boolean iC_seDesc;
	String seDesc;
	boolean iV_cl_se_desc;
	boolean iC_cl_se_desc;
	String cl_se_desc;
	boolean iV_APausetime;
	boolean iC_APausetime;
	String APausetime;
	boolean iV_cl_scanSeq;
	boolean iC_cl_scanSeq;
	boolean iV_SNR_line;
	boolean iC_SNR_line;
	String SNR_line;
	boolean iV_MSDE_Direction;
	boolean iC_MSDE_Direction;
	int MSDE_Direction;
	boolean iV_F_dfov_rect;
	boolean iC_F_dfov_rect;
	double F_dfov_rect;
	boolean iV_flt_projAngle;
	boolean iC_flt_projAngle;
	double flt_projAngle;
	boolean iV_seType;
	boolean iC_seType;
	String seType;
	boolean iV_AcurrentFL;
	String AcurrentFL;
	boolean iV_nominal_interval;
	boolean iC_nominal_interval;
	String nominal_interval;
	boolean iV_areDimsDefined;
	boolean iC_areDimsDefined;
	boolean areDimsDefined;
	boolean iV_echonum;
	boolean iC_echonum;
	int echonum;
	boolean iV_GEMS_obplane;
	boolean iC_GEMS_obplane;
	int GEMS_obplane;
	boolean iV_GEMS_effechospace;
	boolean iC_GEMS_effechospace;
	int GEMS_effechospace;
	boolean iV_dfov_10ths;
	boolean iC_dfov_10ths;
	String dfov_10ths;
	boolean iV_slicelocation;
	boolean iC_slicelocation;
	double slicelocation;
	boolean iV_APrepPulse;
	boolean iC_APrepPulse;
	String APrepPulse;
	boolean iV_GEMS_assetType;
	boolean iC_GEMS_assetType;
	String GEMS_assetType;
	boolean iV_GEMS_prodid;
	boolean iC_GEMS_prodid;
	String GEMS_prodid;
	boolean iV_AMagTranOffset;
	boolean iC_AMagTranOffset;
	String AMagTranOffset;
	boolean iV_ihfcinent;
	boolean iC_ihfcinent;
	boolean iV_AExcitationMode;
	boolean iC_AExcitationMode;
	String AExcitationMode;
	boolean iV_new_fnr;
	boolean iC_new_fnr;
	double new_fnr;
	boolean iV_AFreqOff;
	boolean iC_AFreqOff;
	boolean iV_pixsize_Y;
	boolean iC_pixsize_Y;
	double pixsize_Y;
	boolean iV_pixsize_X;
	boolean iC_pixsize_X;
	double pixsize_X;

	boolean		iC_ArasS;
    boolean     iC_ArasW;
    boolean     iC_ArasN;
    boolean     iC_AcurrentFL, iC_AFreqDir;
	// Group Information
    boolean     iV_groupInfo, iC_groupInfo, iC_AGroupInfo;
 	String		groupInfo = "";
    boolean     iV_reportPixel_V, iC_reportPixel_V, iC_ArepPixV;
 	String		reportPixel_V = " ";
    boolean     iV_reportPixel_S, iC_reportPixel_S, iC_ArepPixS;
 	String		reportPixel_S = " ";
    boolean     iV_reportPixel_R, iC_reportPixel_R, iC_ArepPixR;
 	String		reportPixel_R = " ";
    boolean     iV_reportPixel_A, iC_reportPixel_A, iC_ArepPixA;
 	String		reportPixel_A = " ";
    boolean     iV_roiResult3, iC_roiResult3;
 	String		roiResult3 = "";
    boolean     iV_roiResult2, iC_roiResult2;
 	String		roiResult2 = "";
    boolean     iV_roiResult1, iC_roiResult1;
 	String		roiResult1 = "";
    boolean     iV_stretchDescription, iC_stretchDescription;
 	String		stretchDescription = "   ";
    boolean     iV_currentFilterDescription, iC_currentFilterDescription;
 	String		currentFilterDescription = "   ";
    boolean     iV_rasEast, iC_rasEast, iC_ArasE;
 	String		rasEast = "";
    boolean     iV_zoomFactor, iC_zoomFactor, iC_AzoomFactor;
 	double		zoomFactor = 1.0;
	// Maximum number of patient name characters displayed
    boolean    	iV_ClipPatientName, iC_ClipPatientName, iC_APatientName;
 	int			ClipPatientName = 24;
	// Language in the standard format, e.g. "en_US"
    boolean     iV_lang, iC_lang;
 	String		lang = "en_US";
    boolean     iV_timedateFormat, iC_timedateFormat;
 	String		timedateFormat = "1";
    boolean     iV_windowLevel, iC_windowLevel, iC_AWindowLevel;
 	double		windowLevel = 400.0;
    boolean     iC_AAcqTime, iC_AAcqDate;
    boolean    	iC_annot_oprtarr, iC_annot_rtpoint, iC_annot_ihtagor;
    boolean     iC_ABirthDate, iC_annot_ihfcinent, iC_annot_ihfcineim, iC_AI18MonthOfBirth;
    ApStringHash I18n_descriptionLabel = new ApStringHash();
    ApStringHash FracEcho = new ApStringHash();
    ApStringHash AllSerieType = new ApStringHash();
    ApStringHash I18n_tuningLabel = new ApStringHash();
    ApStringHash I18n_tablePos = new ApStringHash();
    ApStringHash I18n_planeLabel = new ApStringHash();
    ApStringHash I18n_series0Label = new ApStringHash();
    ApStringHash I18n_dataTypeLabel = new ApStringHash();
    ApStringHash I18n_scanRangeLabel = new ApStringHash();
    ApStringHash CType = new ApStringHash();
    ApStringHash I18n_formatAbrv = new ApStringHash();
    ApStringHash Flax = new ApStringHash();
    ApStringHash I18n_examinationsLabel = new ApStringHash();
    ApStringHash ExcitationMode = new ApStringHash();
    ApStringHash I18n_feetFirst = new ApStringHash();
    ApStringHash I18n_thickSpaceAbrv = new ApStringHash();
    ApStringHash I18n_seriesNumberAbrv = new ApStringHash();
    ApStringHash ROTAnnotTable = new ApStringHash();
    ApStringHash I18n_archiveLabel = new ApStringHash();
    ApStringHash I18n_oprtarrLabel = new ApStringHash();
    ApStringHash I18n_creationDateLabel = new ApStringHash();
    ApStringHash I18n_operatorLabel = new ApStringHash();
    ApStringHash MonthTable = new ApStringHash();
    ApStringHash I18n_cinentLabel = new ApStringHash();
    ApStringHash I18n_azimuthLabel = new ApStringHash();
    ApStringHash RcvrType = new ApStringHash();
    ApStringHash I18n_examNumAbrv = new ApStringHash();
    ApStringHash I18n_positionLabel = new ApStringHash();
    ApStringHash I18n_imgsAbrv = new ApStringHash();
    ApStringHash I18n_series1Label = new ApStringHash();
    ApStringHash I18n_prescanOptsAbrv = new ApStringHash();
    ApStringHash I18n_decLeft = new ApStringHash();
    ApStringHash I18n_matrixLabel = new ApStringHash();
    ApStringHash Contig = new ApStringHash();
    ApStringHash ProjAlg = new ApStringHash();
    ApStringHash I18n_reqnumLabel = new ApStringHash();
    ApStringHash I18n_dBdtLimitLabel = new ApStringHash();
    ApStringHash I18n_seriesNumberLabel = new ApStringHash();
    ApStringHash I18n_patId = new ApStringHash();
    ApStringHash I18n_headFirst = new ApStringHash();
    ApStringHash I18n_sexLabel = new ApStringHash();
    ApStringHash I18n_contrastLabel = new ApStringHash();
    ApStringHash I18n_thickAbrv = new ApStringHash();
    ApStringHash I18n_cardiacAcqLabel = new ApStringHash();
    ApStringHash I18n_examDescrLabel = new ApStringHash();
    ApStringHash ImgMode = new ApStringHash();
    ApStringHash RJlineSeparator = new ApStringHash();
    ApStringHash I18n_side = new ApStringHash();
    ApStringHash I18n_patName = new ApStringHash();
    ApIntHash curOrientToIntTable = new ApIntHash();
    ApStringHash Sex = new ApStringHash();
    ApStringHash I18n_manufacturerAbrv = new ApStringHash();
    ApStringHash I18n_entryLabel = new ApStringHash();
    ApStringHash I18n_decRight = new ApStringHash();
    ApStringHash I18n_imagingOptionsLabel = new ApStringHash();
    ApStringHash I18n_midScanLabel = new ApStringHash();
    ApStringHash I18n_right = new ApStringHash();
    ApStringHash Metabolite = new ApStringHash();
    ApStringHash I18n_image0Label = new ApStringHash();
    ApStringHash I18n_referredByLabel = new ApStringHash();
    ApStringHash I18n_bsptiLabel = new ApStringHash();
    ApStringHash FreqDirTable = new ApStringHash();
    ApStringHash I18n_month9 = new ApStringHash();
    ApStringHash I18n_degreeLabel = new ApStringHash();
    ApStringHash I18n_patIdAbrv = new ApStringHash();
    ApStringHash I18n_supine = new ApStringHash();
    ApStringHash I18n_month8 = new ApStringHash();
    ApStringHash I18n_month7 = new ApStringHash();
    ApStringHash ImageType = new ApStringHash();
    ApStringHash PSeq = new ApStringHash();
    ApStringHash I18n_month6 = new ApStringHash();
    ApStringHash I18n_radiologistByLabel = new ApStringHash();
    ApStringHash I18n_month5 = new ApStringHash();
    ApStringHash I18n_month4 = new ApStringHash();
    ApStringHash I18n_month3 = new ApStringHash();
    ApStringHash I18n_month2 = new ApStringHash();
    ApStringHash I18n_flipLabel = new ApStringHash();
    ApStringHash I18n_month1 = new ApStringHash();
    ApStringHash I18n_reqnumAbrv = new ApStringHash();
    ApStringHash I18n_resAbrv = new ApStringHash();
    ApStringHash I18n_modalityAbrv = new ApStringHash();
    ApStringHash PrepPulse = new ApStringHash();
    ApStringHash I18n_yesValue = new ApStringHash();
    ApStringHash I18n_usecLabel = new ApStringHash();
    ApStringHash I18n_seriesLabel = new ApStringHash();
    ApStringHash lineSeparator = new ApStringHash();
    ApStringHash I18n_ageLabel = new ApStringHash();
    ApStringHash I18n_weightLabel = new ApStringHash();
    ApStringHash Patian = new ApStringHash();
    ApStringHash I18n_image1Label = new ApStringHash();
    ApStringHash I18n_patNameAbrv = new ApStringHash();
    ApStringHash I18n_ppsAbrv = new ApStringHash();
    ApStringHash I18n_tagfaLabel = new ApStringHash();
    ApStringHash TableMonth = new ApStringHash();
    ApStringHash I18n_examLabel = new ApStringHash();
    ApStringHash I18n_examination0Label = new ApStringHash();
    ApStringHash I18n_tagorLabel = new ApStringHash();
    ApStringHash I18n_fieldOfViewAbrv = new ApStringHash();
    ApStringHash I18n_landmarkLabel = new ApStringHash();
    ApStringHash I18n_gantryAbrv = new ApStringHash();
    ApStringHash I18n_imgAbrv = new ApStringHash();
    ApStringHash I18n_front = new ApStringHash();
    ApStringHash I18n_nameLabel = new ApStringHash();
    ApStringHash I18n_seriesDescriptionLabel = new ApStringHash();
    ApStringHash I18n_matrixAbrv = new ApStringHash();
    ApStringHash MachineType = new ApStringHash();
    ApStringHash SerieType = new ApStringHash();
    ApStringHash I18n_rtpointLabel = new ApStringHash();
    ApStringHash I18n_archiveAbrv = new ApStringHash();
    ApStringHash FlipPossibilities = new ApStringHash();
    ApStringHash I18n_dateLabel = new ApStringHash();
    ApStringHash RotatePossibilities = new ApStringHash();
    ApStringHash Position = new ApStringHash();
    ApStringHash I18n_numberAbrv = new ApStringHash();
    ApStringHash I18n_examination1Label = new ApStringHash();
    ApStringHash I18n_tagLabel = new ApStringHash();
    ApStringHash I18n_locationAbrv = new ApStringHash();
    ApStringHash I18n_imgMatrxAbrv = new ApStringHash();
    ApStringHash I18n_imgCenterAbrv = new ApStringHash();
    ApStringHash I18n_seriesAbrv = new ApStringHash();
    ApStringHash I18n_triggerDelayAbrv = new ApStringHash();
    ApStringHash I18n_numExitationsAbrv = new ApStringHash();
    ApStringHash I18n_scoutRangeLabel = new ApStringHash();
    ApStringHash VasCollapse = new ApStringHash();
    ApStringHash I18n_coilLabel = new ApStringHash();
    ApStringHash I18n_prone = new ApStringHash();
    ApStringHash I18n_echoLabel = new ApStringHash();
    ApStringHash I18n_left = new ApStringHash();
    ApStringHash FLAnnotTable = new ApStringHash();
    ApStringHash I18n_algAbrv = new ApStringHash();
    ApStringHash I18n_historyLabel = new ApStringHash();
    ApStringHash Ps_Flag = new ApStringHash();
    ApStringHash VasMode = new ApStringHash();
    ApStringHash I18n_cineimLabel = new ApStringHash();
    ApStringHash I18n_psdAbrv = new ApStringHash();
    ApStringHash I18n_imagesLabel = new ApStringHash();
    ApStringHash I18n_month12 = new ApStringHash();
    ApStringHash I18n_vertical = new ApStringHash();
    ApStringHash I18n_month11 = new ApStringHash();
    ApStringHash I18n_month10 = new ApStringHash();
    ApStringHash I18n_center = new ApStringHash();

/**
 * Holds a static table of localized display labels, one row per language,
 * along with the count of label slots.
 */
	private static int nbLocations = 0;             //total number of text
	private static String[][] descriptions = null;  //static table to initialize text depending on the language

	static {
		//initialize all the text for all the languages
		nbLocations = 99;
		descriptions = new String[15][nbLocations];
		
		// rows: English (0); Spanish (1); French (2); Italian (3); German (4); Portuguese (5); Russian (10)
		 
		descriptions[0][0] = "RAS east";
		descriptions[2][0] = "est RAS";
		descriptions[1][0] = "RAS Este";
		descriptions[4][0] = "RAS Osten";
		descriptions[3][0] = "RAS est";
		descriptions[5][0] = "leste RAS";
		descriptions[10][0] = "RAS-восток";		
		
		descriptions[0][1] = "hospital name";
		descriptions[2][1] = "nom de l'hÃ´pital";
		descriptions[1][1] = "hospital";
		descriptions[4][1] = "Krankenhausname";
		descriptions[3][1] = "Nome ospedale";
		descriptions[5][1] = "nome do hospital";
		descriptions[10][1] =  "название медицинского учреждения";
		
		descriptions[0][2] = "Accession number";
		descriptions[2][2] = "NumÃ©ro d'accÃ¨s" ; 
		descriptions[4][2] = "Zugriffsnummer" ;
		descriptions[3][2] =  "Codice di accesso"; 
		descriptions[6][2] = "Registreringsnummer" ;
		descriptions[10][2] =  "Входящий номер"; 
		
		descriptions[0][3] = "patient name";
		descriptions[2][3] =  "nom du patient";
		descriptions[1][3] =  "nombre del paciente";
		descriptions[4][3] =  "Patientenname";
		descriptions[3][3] =  "Nome paziente";
		descriptions[5][3] =  "nome do paciente";
		descriptions[10][3] =  "имя пациента";
		
		descriptions[0][4] = "patient sex"; 
		descriptions[2][4] =  "sexe du patient"; 
		descriptions[1][4] =  "sexo del paciente"; 
		descriptions[4][4] =  "Geschl. des Patienten"; 
		descriptions[3][4] =  "Sesso paziente"; 
		descriptions[5][4] =  "sexo do paciente"; 
		descriptions[10][4] =  "пол пациента";
		
		descriptions[0][5] = "patient age";
		descriptions[2][5] =  "Ã¢ge du patient";
		descriptions[1][5] =  "edad del paciente";
		descriptions[4][5] =  "Alter des Patienten";
		descriptions[3][5] =  "Et\u00c3\u00a0 paziente";
		descriptions[5][5] =  "idade do paciente";
		descriptions[10][5] =  "возраст пациента";
		
		descriptions[0][6] = "patient ID";
		descriptions[2][6] =  "ID du patient";
		descriptions[1][6] =  "ID del paciente";
		descriptions[4][6] =  "Patienten-ID";
		descriptions[3][6] =  "ID paziente";
		descriptions[5][6] =  "ID do paciente";
		descriptions[10][6] =  " идентификатор пациента";
		
		descriptions[0][7] = "patient birth date ";
		descriptions[2][7] =  "date de naissance du patient"; 
		descriptions[1][7] =  "fecha de nac. del paciente"; 
		descriptions[4][7] =  "Geb.datum des Patienten"; 
		descriptions[3][7] =  "Data di nascita paziente"; 
		descriptions[5][7] =  "data de nascimento do paciente"; 
		descriptions[10][7] =  "дата рождения пациента ";
		
		descriptions[0][8] = "acquisition date"; 
		descriptions[2][8] =  "date d'acquisition"; 
		descriptions[1][8] =  "fecha de adquisiciÃ³n"; 
		descriptions[4][8] =  "Datum der Akquisition"; 
		descriptions[3][8] =  "Data di acquisizione"; 
		descriptions[5][8] =  "data da aquisiÃ§Ã£o"; 
		descriptions[10][8] =  "дата получения";
		
		descriptions[0][9] = "acquisition time";
		descriptions[2][9] =  "heure de l'acquisition";
		descriptions[1][9] =  "hora de adquisiciÃ³n";
		descriptions[4][9] =  "Uhrzeit der Akquisition";
		descriptions[3][9] =  "Ora di acquisizione";
		descriptions[5][9] =  "tempo da aquisiÃ§Ã£o";
		descriptions[10][9] =  "время получения";
		
				
		descriptions[0][10] = "zoom factor"; 
		descriptions[2][10] =  "facteur de zoom"; 
		descriptions[1][10] =  "factor de zoom"; 
		descriptions[4][10] =  "Zoomfaktor"; 
		descriptions[3][10] =  "Fattore di zoom"; 
		descriptions[5][10] =  "fator de zoom";
		descriptions[10][10] =  "коэффициент масштабирования";
		
		descriptions[0][11] = "current flip";
		descriptions[2][11] =  "orientation courante";
		descriptions[1][11] =  "girado actual";
		descriptions[4][11] =  "Aktuelle Kippung";
		descriptions[3][11] =  "Ribaltamento attuale";
		descriptions[5][11] =  "orientaÃ§Ã£o atual";
		descriptions[10][11] =  "текущий переворот";
		
		
		descriptions[0][13] = "current rotation";
		descriptions[2][13] =  "rotation courante";
		descriptions[1][13] =  "rotaciÃ³n actual";
		descriptions[4][13] =  "Aktuelle Drehung";
		descriptions[3][13] =  "Rotazione attuale";
		descriptions[5][13] =  "rotaÃ§Ã£o atual";
		descriptions[10][13] =  "текущий поворот";
		
			
		descriptions[0][15] = "viewing filter type"; 
		descriptions[2][15] =  "Type de filtre de visualisation"; 
		descriptions[1][15] =  ""; 
		descriptions[6][15] = "Viser filtertype" ;
		descriptions[4][15] =  "Filtertyp anzeigen"; 
		descriptions[3][15] =  "Tipo filtro visualizzazione"; 
		descriptions[5][15] =  ""; 
		descriptions[10][15] =  "просмотр типа фильтра";
		
		descriptions[0][17] = "report cursor R/L"; 
		descriptions[2][17] =  "curseur de relevÃ© D/G"; 
		descriptions[1][17] =  "cursor R/L"; 
		descriptions[4][17] =  "Reportkursor R/L"; 
		descriptions[3][17] =  "Cursore di report R/L";
		descriptions[5][17] = "cursor indicador D/E"; 
		descriptions[10][17] =  "отчетный курсор R/L"; 
		
		
		descriptions[0][19] = "report cursor A/P"; 
		descriptions[2][19] =  "curseur de relevÃ© A/P"; 
		descriptions[1][19] =  "cursor A/P"; 
		descriptions[4][19] =  "Reportkursor A/P"; 
		descriptions[3][19] =  "Cursore di report A/P"; 
		descriptions[5][19] =  "cursor indicador A/P"; 
		descriptions[10][19] =  "отчетный курсор A/P"; 
		
		descriptions[0][21] = "report cursor S/I";
		descriptions[2][21] =  "curseur de relevÃ© S/I"; 
		descriptions[1][21] =  "cursor S/I"; 
		descriptions[4][21]=  "Reportkursor S/I"; 
		descriptions[3][21] =  "Cursore di report S/I";
		descriptions[5][21] = "cursor indicador S/I"; 
		descriptions[10][21] =  "отчетный курсор S/I";
		
		descriptions[0][23] = "report cursor value"; 
		descriptions[2][23] =  "valeur de curseur de relevÃ©"; 
		descriptions[1][23] =  "cursor value"; 
		descriptions[4][23] =  "Reportkursorwert"; 
		descriptions[3][23] =  "Valore cursore di report";
		descriptions[5][23] = "valor do cursor indicador"; 
		descriptions[10][23] =  "значение отчетного курсора"; 
				
		descriptions[0][30] = "RAS north"; 
		descriptions[2][30] =  "nord RAS"; 
		descriptions[1][30] =  "RAS Norte"; 
		descriptions[4][30] =  "RAS Norden"; 
		descriptions[3][30] =  "RAS nord"; 
		descriptions[5][30] =  "norte RAS"; 
		descriptions[10][30] =  "RAS-север"; 
		
		descriptions[0][31] = "manufacturer"; 
		descriptions[2][31] =  "constructeur"; 
		descriptions[1][31] =  "fabricante"; 
		descriptions[4][31] =  "Hersteller"; 
		descriptions[3][31] =  "Fabbricante"; 
		descriptions[5][31] =  "fabricante"; 
		descriptions[10][31] =  "производитель"; 	
		
		descriptions[0][32] = "model name"; 
		descriptions[2][32] =  "nom de modÃ¨le"; 
		descriptions[1][32] =  "modelo "; 
		descriptions[4][32] =  "Modellbezeichnung"; 
		descriptions[3][32] =  "Nome modello"; 
		descriptions[5][32] =  "nome do modelo"; 
		descriptions[10][32] =  "имя модели"; 	
		
		descriptions[0][33] = "exam number"; 
		descriptions[2][33] =  "numÃ©ro d'examen"; 
		descriptions[1][33] =  "nÃºmero de examen"; 
		descriptions[4][33] =  "Examnummer"; 
		descriptions[3][33] =  "Numero esame"; 
		descriptions[5][33] =  "nÃºmero do exame";
		descriptions[10][33] =  "номер исследования"; 	
		
		descriptions[0][34] = "series number"; 
		descriptions[2][34] =  "numÃ©ro de sÃ©rie"; 
		descriptions[1][34] =  "nÃºmero de serie"; 
		descriptions[4][34] =  "Seriennummer"; 
		descriptions[3][34] =  "Numero serie"; 
		descriptions[5][34] =  "nÃºmero da sÃ©rie"; 
		descriptions[10][34] =  "Номер серии"; 	
		
		descriptions[0][36] = "image number"; 
		descriptions[2][36] =  "numÃ©ro d'image"; 
		descriptions[1][36] =  "nÃºmero de imagen"; 
		descriptions[4][36] =  "Bildnummer"; 
		descriptions[3][36] =  "Numero immagine"; 
		descriptions[5][36] =  "nÃºmero da imagem"; 
		descriptions[10][36] =  "номер изображения"; 	
		
		
		descriptions[0][37] = "image plane"; 
		descriptions[2][37] =  "plan de l'image"; 
		descriptions[1][37] =  "Plano de la imagen"; 
		descriptions[4][37] =  "Bildebene"; 
		descriptions[3][37] =  "Piano dell'immagine"; 
		descriptions[5][37] =  "plano de imagem"; 
		descriptions[10][37] =  "плоскость изображения"; 	
		
		
		descriptions[0][39] = "heart rate"; 
		descriptions[2][39] =  "rythme cardiaque"; 
		descriptions[1][39] =  "frecuencia cardiaca"; 
		descriptions[4][39] =  "Herzfrequenz"; 
		descriptions[3][39] =  "Frequenza cardiaca"; 
		descriptions[5][39] =  "freq\u00c3\u00bc\u00c3\u00aancia card\u00c3\u00adaca"; 
		descriptions[10][39] =  "частота сердечных сокращений"; 	
		
		descriptions[0][41] = "trigger delay"; 
		descriptions[2][41] =  "retard de dÃ©clenchement"; 
		descriptions[1][41] =  "retraseo de disparo"; 
		descriptions[4][41] =  "AuslÃ¶severzÃ¶gerung"; 
		descriptions[3][41] =  "Ritardo sincr."; 
		descriptions[5][41] =  "atraso do disparo"; 
		descriptions[10][41] =  "задержка триггера"; 	
		
		
		descriptions[0][43] = "Motion Encoding Factor"; 
		descriptions[2][43] =  "Motion Encoding Factor"; 
		descriptions[1][43] =  "Motion Encoding Factor"; 
		descriptions[4][43] =  "Motion Encoding Factor"; 
		descriptions[3][43] =  "Motion Encoding Factor"; 
		descriptions[5][43] =  "Motion Encoding Factor"; 
		descriptions[10][43] =  "Коэффициент кодирования движения"; 	
		
		
		descriptions[0][44] = "cardiac phase"; 
		descriptions[2][44] =  "phase cardiaque"; 
		descriptions[1][44] =  "fase cardiaca"; 
		descriptions[4][44] =  "Herzphase"; 
		descriptions[3][44] =  "Fase cardiaca"; 
		descriptions[5][44] =  "fase card\u00c3\u00adaca"; 
		descriptions[10][44]=  "сердечная фаза"; 
		
		descriptions[0][46] = "flow axis, velocity encoding"; 
		descriptions[2][46] =  "direction du flux, vitesse d'encodage"; 
		descriptions[1][46] =  "eje de flujo, cidificado en velocidad"; 
		descriptions[4][46] =  "Flu\u00c3\u009fachse, Geschwindigkeitscodierung"; 
		descriptions[3][46] =  "Asse di flusso, codifica della velocit\u00c3\u00a0"; 
		descriptions[5][46] =  "eixo de fluxo, codificaÃ§Ã£o de velocidade"; 
		descriptions[10][46] =  "ось потока, кодирование скорости"; 
		
		descriptions[0][47] = "Bvalue"; 
		descriptions[2][47] =  "Bvalue"; 
		descriptions[1][47] =  "Bvalue"; 
		descriptions[4][47] =  "B-Wert"; 
		descriptions[3][47] =  "ValoreB"; 
		descriptions[5][47] =  "Valor B";
		descriptions[10][47] =  "значение B"; 
		
		descriptions[0][49] = "prep pulse"; 
		descriptions[2][49] =  "impulsion prÃ©paratoire"; 
		descriptions[1][49] =  "pulso prep"; 
		descriptions[4][49] =  "Vorbereitungsimpuls"; 
		descriptions[3][49] =  "Impulso di prep."; 
		descriptions[5][49] =  "pulso prep"; 
		descriptions[10][49] =  "подг. импульс"; 
		
		descriptions[0][50] = "bolus chasing"; 
		descriptions[2][50] =  "bolus chasing"; 
		descriptions[1][50] =  "seguimiento del bolo"; 
		descriptions[4][50] =  "Boluschasing"; 
		descriptions[3][50] =  "Bolus chasing"; 
		descriptions[5][50] =  "acompanhamento do bolo"; 
		descriptions[10][50] =  "отслеживание болюса"; 
		
		
		descriptions[0][51] = "echo train length"; 
		descriptions[2][51] =  "longueur du train d'Ã©chos"; 
		descriptions[1][51] =  "longitud del tren de ecos"; 
		descriptions[4][51] =  "EchofolgenlÃ¤nge"; 
		descriptions[3][51] =  "Lunghezza del treno di echi"; 
		descriptions[5][51] =  "comprimento do trem de eco"; 
		descriptions[10][51] = "длина серии эхо-сигналов"; 
		
		descriptions[0][52] = "number of shots"; 
		descriptions[2][52] =  "nombre de dÃ©clenchements"; 
		descriptions[1][52] =  "nÃºmero de disparos"; 
		descriptions[4][52] = "Anzahl der AuslÃ¶sungen"; 
		descriptions[3][52] = "Numero di shot";
		descriptions[5][52] =  "nÃºmero de disparos"; 
		descriptions[10][52] =  "количество снимков"; 
		
		descriptions[0][53] = "view per segment"; 
		descriptions[2][53] =  "vue par segment"; 
		descriptions[1][53] =  "ver por segmentos";
		descriptions[4][53] = "Ansichten pro Segment";
		descriptions[3][53] = "Viste per segmento"; 
		descriptions[5][53] =  "visualizaÃ§Ãµes por segmento"; 
		descriptions[10][53] =  "просмотр по сегментам"; 
		
		
		descriptions[0][54] = "Rapid frame"; 
		descriptions[2][54] =  "Trame rapide"; 
		descriptions[1][54] =  "Imagen rÃ¡pida"; 
		descriptions[4][54] =  "Schnelles Bild"; 
		descriptions[3][54] =  "Fotogramma rapido"; 
		descriptions[5][54] =  "Quadro rÃ¡pido"; 
		descriptions[10][54] =  "Быстрый кадр"; 
		
		
		descriptions[0][55] = "threshold"; 
		descriptions[2][55] =  "seuil"; 
		descriptions[1][55] =  "umbral"; 
		descriptions[4][55] =  "Schwellenwert"; 
		descriptions[3][55] =  "Soglia"; 
		descriptions[5][55] =  "limite"; 
		descriptions[10][55] =  "порог"; 
		
		
		descriptions[0][56] = "projection angles"; 
		descriptions[2][56] =  "angles de projection"; 
		descriptions[1][56] =  "Ã¡ngulos de proyecciÃ³n"; 
		descriptions[4][56] =  "Projektionswinkel"; 
		descriptions[3][56] =  "Angoli di proiezione"; 
		descriptions[5][56] =  "Ã¢ngulos de projeÃ§Ã£o"; 
		descriptions[10][56] =  "углы проекции"; 
		
		
		descriptions[0][57] = "RAS west"; 
		descriptions[2][57] =  "ouest RAS"; 
		descriptions[1][57] =  "RAS Oeste"; 
		descriptions[4][57] =  "RAS Westen"; 
		descriptions[3][57] =  "RAS ovest"; 
		descriptions[5][57] =  "oeste RAS"; 
		descriptions[10][57] =  "RAS-запад"; 
		
		
		descriptions[0][58] = "pulsed sequence"; 
		descriptions[2][58] =  "sÃ©quence pulsÃ©e"; 
		descriptions[1][58] =  "secuencia pulsada"; 
		descriptions[4][58] =  "Impulsfolge"; 
		descriptions[3][58] =  "Sequenza di impulsi"; 
		descriptions[5][58] =  "seq\u00c3\u00bc\u00c3\u00aancia de pulso"; 
		descriptions[10][58] =  "импульсная последовательность"; 
		
		
		descriptions[0][59] = "sequence name"; 
		descriptions[2][59] =  "nom de la sÃ©quence"; 
		descriptions[1][59] =  "nombre de la secuencia"; 
		descriptions[4][59] =  "Sequenzname"; 
		descriptions[3][59] =  "Nome sequenza"; 
		descriptions[5][59] =  "nome da seq\u00c3\u00bc\u00c3\u00aancia"; 
		descriptions[10][59] =  "имя последовательности"; 
		
		
		descriptions[0][60] = "sequence variant"; 
		descriptions[2][60] =  "type de sÃ©quence"; 
		descriptions[1][60] =  "Variante de secuencia"; 
		descriptions[4][60] =  "Sequenz Variante"; 
		descriptions[3][60] =  "Tipo di sequenza"; 
		descriptions[5][60] =  "Variante da seq\u00c3\u00bc\u00c3\u00aancia"; 
		descriptions[10][60] =  "вариант последовательности"; 
		
		
		descriptions[0][61] = "scanning sequence"; 
		descriptions[2][61] =  "sÃ©quence de coupes"; 
		descriptions[1][61] =  "Secuencia de scan"; 
		descriptions[4][61] =  "Aufnahmen Sequenz"; 
		descriptions[3][61] =  "Sequenza di acquisizione"; 
		descriptions[5][61] =  "seq\u00c3\u00bc\u00c3\u00aancia de pulso"; 
		descriptions[10][61] =  "последовательность сканирования"; 
		
		
		descriptions[0][62] = "flip angle"; 
		descriptions[2][62] =  "angle de bascule"; 
		descriptions[1][62] =  "Angulo de flip"; 
		descriptions[4][62] =  "Flip Winkel"; 
		descriptions[3][62] =  "Angolo di rotazione"; 
		descriptions[5][62] =  "Ã¢ngulo de desvio"; 
		descriptions[10][62] =  "угол переворота"; 
		
		
		descriptions[0][63] = "repetition time"; 
		descriptions[2][63] =  "temps de rÃ©pÃ©tition"; 
		descriptions[1][63] =  "tiempo de repeticiÃ³n"; 
		descriptions[4][63] =  "Wiederholungszeit"; 
		descriptions[3][63] =  "Tempo di ripetizione"; 
		descriptions[5][63] =  "tempo de repetiÃ§Ã£o"; 
		descriptions[10][63] =  "время повторения"; 
		
		
		descriptions[0][64] = "echo time"; 
		descriptions[2][64] =  "temps d'Ã©cho"; 
		descriptions[1][64] =  "tiempo de eco"; 
		descriptions[4][64] =  "Echozeit"; 
		descriptions[3][64] =  "Tempo di eco"; 
		descriptions[5][64] =  "tempo de eco"; 
		descriptions[10][64] =  "время эхо-сигнала"; 
		
		
		descriptions[0][65] = "echo number"; 
		descriptions[2][65] =  "nombre d'Ã©chos"; 
		descriptions[1][65] =  "nÃºmero de eco"; 
		descriptions[4][65] =  "Echozahl"; 
		descriptions[3][65] =  "Numero di echi"; 
		descriptions[5][65] =  "nÃºmero de ecos"; 
		descriptions[10][65]=  "номер эхо-сигнала"; 
		
		descriptions[0][66] = "bandwidth"; 
		descriptions[2][66] =  "largeur de bande"; 
		descriptions[1][66] =  "ancho de banda"; 
		descriptions[4][66] =  "Bandbreite"; 
		descriptions[3][66] =  "Larghezza di banda"; 
		descriptions[5][66] =  "largura de faixa"; 
		descriptions[10][66] =  "полоса пропускания"; 
		
		descriptions[0][67] = "receiver type"; 
		descriptions[2][67] =  "type de receveur"; 
		descriptions[1][67] =  "Tipo de receptor"; 
		descriptions[4][67] =  "EmpfÃ¤ngertyp"; 
		descriptions[3][67] =  "Tipo di ricevitore"; 
		descriptions[5][67] =  "Tipo de receptor"; 
		descriptions[10][67] =  "тип приемника"; 
		
		
		descriptions[0][68] = "inversion time"; 
		descriptions[2][68] =  "temps d'inversion"; 
		descriptions[1][68] =  "tiempo de inversiÃ³n"; 
		descriptions[4][68] =  "Inversionszeit"; 
		descriptions[3][68] =  "Tempo di inversione"; 
		descriptions[5][68] =  "tempo de inversÃ£o"; 
		descriptions[10][68] =  "время инверсии"; 
		
		
		descriptions[0][69] = "coil type"; 
		descriptions[2][69] =  "type d'antenne"; 
		descriptions[1][69] =  "tipo de bobina"; 
		descriptions[4][69] =  "Spulenart"; 
		descriptions[3][69] =  "Tipo bobina"; 
		descriptions[5][69] =  "tipo de bobina"; 
		descriptions[10][69] =  "тип катушки"; 
		
		
		descriptions[0][71] = "reconstruction diameter"; 
		descriptions[2][71] =  "diamÃ¨tre de reconstruction"; 
		descriptions[1][71] =  "diÃ¡metro de reconstrucciÃ³n"; 
		descriptions[4][71] =  "Rekonstruktionsdurchmesser"; 
		descriptions[3][71] =  "diametro ricostruzione"; 
		descriptions[5][71] =  "diÃ¢metro de reconstruÃ§Ã£o"; 
		descriptions[10][71] =  "диаметр реконструкции"; 
		
		
		descriptions[0][72] = "slice thickness"; 
		descriptions[2][72] =  "Ã©paisseur de coupe"; 
		descriptions[1][72] =  "espesor de corte"; 
		descriptions[4][72] =  "Schichtdicke"; 
		descriptions[3][72] =  "Spessore della fetta"; 
		descriptions[5][72] =  "espessura do corte"; 
		descriptions[10][72] =  "толщина среза"; 
		
		
		descriptions[0][73] = "space between the slices"; 
		descriptions[2][73] =  "distance inter coupes"; 
		descriptions[1][73] =  "espacio entre cortes"; 
		descriptions[4][73] =  "Schichtabstand"; 
		descriptions[3][73] =  "Spazi tra le fette"; 
		descriptions[5][73] =  "espaÃ§o entre os cortes"; 
		descriptions[10][73] =  "расстояние между срезами"; 
		
		descriptions[0][74] = "slice resolution"; 
		descriptions[2][74] =  "slice resolution"; 
		descriptions[1][74] =  "slice resolution"; 
		descriptions[4][74] =  "slice resolution"; 
		descriptions[3][74] =  "slice resolution"; 
		
		descriptions[5][74] =  ""; 
		descriptions[10][74] =  "";
		
		
		descriptions[0][75] = "image in acquisition"; 
		descriptions[2][75] =  "image dans l'acquisition"; 
		descriptions[1][75] =  "imagen en adquisición"; 
		descriptions[4][75] =  "Bild wird akquiriert"; 
		descriptions[3][75] =  "acquisizione immagine in corso"; 
		descriptions[5][75] =  "imagem em aquisição"; 
		descriptions[10][75] =  "image in acquisition"; 
		
		
		descriptions[0][76] = "scan time"; 
		descriptions[2][76] =  "temps d'acquisition"; 
		descriptions[1][76] =  "hora de scan"; 
		descriptions[4][76] =  "Scan-Zeit"; 
		descriptions[3][76] =  "Tempo scans."; 
		descriptions[5][76] =  "tempo do scan"; 
		descriptions[10][76] =  "время сканирования"; 
		
		
		descriptions[0][77] = "locations before pause"; 
		descriptions[2][77] =  "position avant la pause"; 
		descriptions[1][77] =  "localizaciÃ³n antes de la pausa"; 
		descriptions[4][77] =  "Position vor der Pause"; 
		descriptions[3][77] =  "Posizioni prima della pausa"; 
		descriptions[5][77] =  "localizaÃ§Ãµes antes da pausa"; 
		descriptions[10][77] =  "положения перед паузой"; 
		
		
		descriptions[0][78] = "slabs"; 
		descriptions[2][78] =  "slabs"; 
		descriptions[1][78] =  "slabs"; 
		descriptions[4][78] =  "Scheiben"; 
		descriptions[3][78] =  "Pacchetti"; 
		descriptions[5][78] =  "blocos"; 
		descriptions[10][78] =  "блоки"; 
		
		
		descriptions[0][79] = "acquisition matrix"; 
		descriptions[2][79] =  "matrice d'acquisition"; 
		descriptions[1][79] =  "matriz de adquisiciÃ³n"; 
		descriptions[4][79] =  "Akquisitionsmatrix"; 
		descriptions[3][79] =  "Matrice di acquisizione"; 
		descriptions[5][79] =  "matriz de aquisiÃ§Ã£o"; 
		descriptions[10][79] =  "матрица получения"; 
		
		
		descriptions[0][80] = "number of excitations"; 
		descriptions[2][80] =  "nombre d'excitations"; 
		descriptions[1][80] =  "numero de excitaciones"; 
		descriptions[4][80] =  "Anregungszahl"; 
		descriptions[3][80] =  "Numero di eccitazioni"; 
		descriptions[5][80] =  "nÃºmero de excitaÃ§Ãµes"; 
		descriptions[10][80]=  "число возбуждений"; 
		
		
		descriptions[0][81] = "imaging options"; 
		descriptions[2][81] =  "option d'images"; 
		descriptions[1][81] =  "opciones de visualizaciÃ³n"; 
		descriptions[4][81] =  "Bildgebungsoptionen"; 
		descriptions[3][81] =  "Opzioni di imaging"; 
		descriptions[5][81] =  "opÃ§Ãµes de imagens"; 
		descriptions[10][81] =  "Опции визуализации"; 
		
		
		descriptions[0][82] = "scan options"; 
		descriptions[2][82] =  "options de scan"; 
		descriptions[1][82] =  "Opciones de scan"; 
		descriptions[4][82] =  "Scan Optionen"; 
		descriptions[3][82] =  "Opzioni di acquisizione"; 
		descriptions[5][82] =  "Variante da seq\u00c3\u00bc\u00c3\u00aancia"; 
		descriptions[10][82] =  "опции сканирования"; 
		
		
		descriptions[0][83] = "series description"; 
		descriptions[2][83] =  "description de la sÃ©rie"; 
		descriptions[1][83] =  "descripciÃ³n de serie"; 
		descriptions[4][83] =  "Serienbeschreibung"; 
		descriptions[3][83] =  "Descrizione serie"; 
		descriptions[5][83] =  "descriÃ§Ã£o de sÃ©ries"; 
		descriptions[10][83] =  "Описание серии"; 
		
		
		descriptions[0][84] = "ramped direction"; 
		descriptions[2][84] =  "direction de la rampe"; 
		descriptions[1][84] =  "direciÃ³n en rampa"; 
		descriptions[4][84] =  "Richtung des SÃ¤gezahns"; 
		descriptions[3][84] =  "Direzione a rampa"; 
		descriptions[5][84] =  "direÃ§Ã£o ramped"; 
		descriptions[10][84] =  "наклонное направление"; 
		
		
	
		
		descriptions[0][86] = "imaging options"; 
		descriptions[2][86] =  "option d'images"; 
		descriptions[1][86] =  "opciones de visualizaciÃ³n"; 
		descriptions[4][86] =  "Bildgebungsoptionen"; 
		descriptions[3][86] =  "Opzioni di imaging"; 
		descriptions[5][86] =  "opÃ§Ãµes de imagens"; 
		descriptions[10][86] =  "Опции визуализации"; 
		
		
		descriptions[0][87] = "RAS south"; 
		descriptions[2][87] =  "sud RAS"; 
		descriptions[1][87] =  "RAS Sur"; 
		descriptions[4][87] =  "RAS SÃ¼den"; 
		descriptions[3][87] =  "RAS sud"; 
		descriptions[5][87] =  "sul RAS";
		descriptions[10][87] =  "RAS-юг";
		
		
		descriptions[0][90] = "mag transfer"; 
		descriptions[2][90] =  "transfert de magnÃ©tisation"; 
		descriptions[1][90] =  "transferencia meg"; 
		descriptions[4][90] =  "Amplit.-\u00c3\u009cbertragung"; 
		descriptions[3][90] =  "Trasferimento di mag."; 
		descriptions[5][90] =  "transfer\u00c3\u00aancia mag"; 
		descriptions[10][90] =  "передача увелич."; 
		
		descriptions[0][91] = "ROI result"; 
		descriptions[2][91] =  "rÃ©sultat sur ROI"; 
		descriptions[1][91] =  "resultado ROI"; 
		descriptions[4][91] =  "ROI-Ergebnis"; 
		descriptions[3][91] =  "Risultato ROI"; 
		descriptions[5][91] =  "resultado da ROI"; 
		descriptions[10][91] =  "результат области интереса"; 	
		
		descriptions[0][92] = "ROI result"; 
		descriptions[2][92] =  "rÃ©sultat sur ROI"; 
		descriptions[1][92] =  "resultado ROI"; 
		descriptions[4][92] =  "ROI-Ergebnis"; 
		descriptions[3][92] =  "Risultato ROI"; 
		descriptions[5][92] =  "resultado da ROI"; 
		descriptions[10][92] =  "результат области интереса"; 
		
		descriptions[0][93] = "ROI result"; 
		descriptions[2][93] =  "rÃ©sultat sur ROI"; 
		descriptions[1][93] =  "resultado ROI"; 
		descriptions[4][93] =  "ROI-Ergebnis"; 
		descriptions[3][93] =  "Risultato ROI"; 
		descriptions[5][93] =  "resultado da ROI"; 
		descriptions[10][93] =  "результат области интереса"; 
		
		descriptions[0][94] = "ROI result"; 
		descriptions[2][94] =  "rÃ©sultat sur ROI"; 
		descriptions[1][94] =  "resultado ROI"; 
		descriptions[4][94] =  "ROI-Ergebnis"; 
		descriptions[3][94] =  "Risultato ROI"; 
		descriptions[5][94] =  "resultado da ROI"; 
		descriptions[10][94] =  "результат области интереса"; 
		
		descriptions[0][95] = "ROI result"; 
		descriptions[2][95] =  "rÃ©sultat sur ROI"; 
		descriptions[1][95] =  "resultado ROI"; 
		descriptions[4][95] =  "ROI-Ergebnis"; 
		descriptions[3][95] =  "Risultato ROI"; 
		descriptions[5][95] =  "resultado da ROI"; 
		descriptions[10][95] =  "результат области интереса"; 
		
		
		descriptions[0][96] = "Frequency Direction"; 
		descriptions[2][96] =  "Direction de frÃ©quence"; 
		descriptions[4][96] =  "Frequenzrichtung"; 
		descriptions[3][96] =  "Direzione frequenza"; 
		descriptions[6][96] =  "Frekvensretning"; 
		descriptions[10][96] =  "Направление частоты"; 
		
		
		descriptions[0][97] = "window width"; 
		descriptions[2][97] =  "largeur de fen\u00c3\u00aatre (contraste)"; 
		descriptions[1][97] =  "ancho de ventana"; 
		descriptions[4][97] =  "Fensterbreite"; 
		descriptions[3][97] =  "Larghezza finestra"; 
		descriptions[5][97] =  "largura da janela (contraste)"; 
		descriptions[10][97] =  "ширина окна"; 
		
		
		descriptions[0][98] = "window level"; 
		descriptions[2][98] =  "luminositÃ©"; 
		descriptions[1][98] =  "nivel"; 
		descriptions[4][98] =  "Fensterebene"; 
		descriptions[3][98] =  "Livello finestra"; 
		descriptions[5][98] =  "brilho"; 
		descriptions[10][98] =  "уровень окна"; 
		
		
		
	}


    /**
     *  Style constructor
     */
    public MRApStyle() {
        I18n_descriptionLabel.putValue("de", new String("Beschreibung"));
        I18n_descriptionLabel.putValue("en_US", new String("Description"));
        I18n_descriptionLabel.putValue("es_MX", new String("Descripci\u00c3\u00b3n"));
        I18n_descriptionLabel.putValue("fr", new String("Description"));
        I18n_descriptionLabel.putValue("it", new String("Descrizione"));
        I18n_descriptionLabel.putValue("pt_BR", new String("Descri\u00c3\u00a7\u00c3\u00a3o"));
        I18n_descriptionLabel.putValue("sv_SE", new String("Beskrivning"));
        I18n_descriptionLabel.putValue("pt_PT", new String("Descri\u00c3\u00a7\u00c3\u00a3o"));
        I18n_descriptionLabel.putValue("da_DK", new String("Beskrivelse"));
        I18n_descriptionLabel.putValue("fi_FI", new String("Kuvaus"));
        I18n_descriptionLabel.putValue("nb_NO", new String("Beskrivelse"));
        I18n_descriptionLabel.putValue("nl_NL", new String("Omschrijving"));
        I18n_descriptionLabel.putValue("ru_RU", new String("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435"));

        FracEcho.putValue("1", new String("/Fr"));
        FracEcho.putValue("2", new String("/Ef"));
        FracEcho.putValue("3", new String("/FE"));
        FracEcho.putValue("4", new String("/?"));

        AllSerieType.putValue("0", new String("PROSP"));
        AllSerieType.putValue("1", new String("PROSP"));
        AllSerieType.putValue("2", new String("RETRO"));
        AllSerieType.putValue("3", new String("SCOUT"));
        AllSerieType.putValue("4", new String("RFMT"));
        AllSerieType.putValue("5", new String("SSAVE"));
        AllSerieType.putValue("6", new String("XENON"));
        AllSerieType.putValue("7", new String("3D"));
        AllSerieType.putValue("8", new String("SERV"));
        AllSerieType.putValue("9", new String("PJN"));
        AllSerieType.putValue("21", new String("COMB"));
        AllSerieType.putValue("22", new String("PROC"));
        AllSerieType.putValue("40", new String("CTINT"));

        I18n_tuningLabel.putValue("de", new String("Abgleich"));
        I18n_tuningLabel.putValue("en_US", new String("Tuning"));
        I18n_tuningLabel.putValue("es_MX", new String("Sintonizar"));
        I18n_tuningLabel.putValue("fr", new String("R\u00c3\u00a9glage"));
        I18n_tuningLabel.putValue("it", new String("Tuning"));
        I18n_tuningLabel.putValue("pt_BR", new String("Sintonia"));
        I18n_tuningLabel.putValue("sv_SE", new String("Fininst\u00c3\u00a4llning"));
        I18n_tuningLabel.putValue("pt_PT", new String("Sintoniza\u00c3\u00a7\u00c3\u00a3o"));
        I18n_tuningLabel.putValue("da_DK", new String("Tuning"));
        I18n_tuningLabel.putValue("fi_FI", new String("S\u00c3\u00a4\u00c3\u00a4t\u00c3\u00b6"));
        I18n_tuningLabel.putValue("nb_NO", new String("Just."));
        I18n_tuningLabel.putValue("nl_NL", new String("Afstemmen"));
        I18n_tuningLabel.putValue("ru_RU", new String("\u041d\u0430\u0441\u0442\u0440\u043e\u0439\u043a\u0430"));

        I18n_tablePos.putValue("de", new String("Tischposition"));
        I18n_tablePos.putValue("en_US", new String("Table Position"));
        I18n_tablePos.putValue("es_MX", new String("Posici\u00c3\u00b3n de la mesa"));
        I18n_tablePos.putValue("fr", new String("Position de la table"));
        I18n_tablePos.putValue("it", new String("Posizione tavolo"));
        I18n_tablePos.putValue("pt_BR", new String("Posi\u00c3\u00a7\u00c3\u00a3o da mesa"));
        I18n_tablePos.putValue("sv_SE", new String("Bordets position"));
        I18n_tablePos.putValue("pt_PT", new String("Posi\u00c3\u00a7\u00c3\u00a3o da mesa"));
        I18n_tablePos.putValue("da_DK", new String("Bordposition"));
        I18n_tablePos.putValue("fi_FI", new String("P\u00c3\u00b6yd\u00c3\u00a4n asent."));
        I18n_tablePos.putValue("nb_NO", new String("Bordposisjon"));
        I18n_tablePos.putValue("nl_NL", new String("Tafelpositie"));
        I18n_tablePos.putValue("ru_RU",
                new String("\u041f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435 \u0441\u0442\u043e\u043b\u0430"));

        I18n_planeLabel.putValue("de", new String("Ebene"));
        I18n_planeLabel.putValue("en_US", new String("Plane"));
        I18n_planeLabel.putValue("es_MX", new String("Plano"));
        I18n_planeLabel.putValue("fr", new String("Plan"));
        I18n_planeLabel.putValue("it", new String("Piano"));
        I18n_planeLabel.putValue("pt_BR", new String("Plano"));
        I18n_planeLabel.putValue("sv_SE", new String("Plan"));
        I18n_planeLabel.putValue("pt_PT", new String("Plano"));
        I18n_planeLabel.putValue("da_DK", new String("Plan"));
        I18n_planeLabel.putValue("fi_FI", new String("Taso"));
        I18n_planeLabel.putValue("nb_NO", new String("Plan"));
        I18n_planeLabel.putValue("nl_NL", new String("Vlak"));
        I18n_planeLabel.putValue("ru_RU", new String("\u041f\u043b\u043e\u0441\u043a\u043e\u0441\u0442\u044c"));

        I18n_series0Label.putValue("de", new String("Keine Serie"));
        I18n_series0Label.putValue("en_US", new String("no series"));
        I18n_series0Label.putValue("es_MX", new String("sin serie"));
        I18n_series0Label.putValue("fr", new String("aucune s\u00c3\u00a9rie"));
        I18n_series0Label.putValue("it", new String("nessuna serie"));
        I18n_series0Label.putValue("pt_BR", new String("nenh s\u00c3\u00a9rie"));
        I18n_series0Label.putValue("sv_SE", new String("ingen serie"));
        I18n_series0Label.putValue("pt_PT", new String("sem s\u00c3\u00a9rie"));
        I18n_series0Label.putValue("da_DK", new String("ing. ser."));
        I18n_series0Label.putValue("fi_FI", new String("ei sarjaa"));
        I18n_series0Label.putValue("nb_NO", new String("ing. serie"));
        I18n_series0Label.putValue("nl_NL", new String("geen serie"));
        I18n_series0Label.putValue("ru_RU", new String("\u043d\u0435\u0442 \u0441\u0435\u0440\u0438\u0438"));

        I18n_dataTypeLabel.putValue("de", new String("Datentyp"));
        I18n_dataTypeLabel.putValue("en_US", new String("Data type"));
        I18n_dataTypeLabel.putValue("es_MX", new String("Tipo de datos"));
        I18n_dataTypeLabel.putValue("fr", new String("Type donn\u00c3\u00a9es"));
        I18n_dataTypeLabel.putValue("it", new String("Tipo dati"));
        I18n_dataTypeLabel.putValue("pt_BR", new String("Tipo dos dados"));
        I18n_dataTypeLabel.putValue("sv_SE", new String("Datatyp"));
        I18n_dataTypeLabel.putValue("pt_PT", new String("Tipo de dados"));
        I18n_dataTypeLabel.putValue("da_DK", new String("Dattype"));
        I18n_dataTypeLabel.putValue("fi_FI", new String("Datatyyp."));
        I18n_dataTypeLabel.putValue("nb_NO", new String("Datatype"));
        I18n_dataTypeLabel.putValue("nl_NL", new String("Datumtype"));
        I18n_dataTypeLabel.putValue("ru_RU", new String("\u0422\u0438\u043f \u0434\u0430\u043d\u043d\u044b\u0445"));

        I18n_scanRangeLabel.putValue("de", new String("Scan-Bereich"));
        I18n_scanRangeLabel.putValue("en_US", new String("Scan range"));
        I18n_scanRangeLabel.putValue("es_MX", new String("Rango explo."));
        I18n_scanRangeLabel.putValue("fr", new String("Lim acq"));
        I18n_scanRangeLabel.putValue("it", new String("Gamma di Scans"));
        I18n_scanRangeLabel.putValue("pt_BR", new String("Varia\u00c3\u00a7\u00c3\u00a3o corte"));
        I18n_scanRangeLabel.putValue("sv_SE", new String("Skanningsomf\u00c3\u00a5ng"));
        I18n_scanRangeLabel.putValue("pt_PT", new String("Varia\u00c3\u00a7\u00c3\u00a3o do scan"));
        I18n_scanRangeLabel.putValue("da_DK", new String("Scanomr\u00c3\u00a5."));
        I18n_scanRangeLabel.putValue("fi_FI", new String("Kuvausalue"));
        I18n_scanRangeLabel.putValue("nb_NO", new String("Skanneomr"));
        I18n_scanRangeLabel.putValue("nl_NL", new String("Scanbereik"));
        I18n_scanRangeLabel.putValue("ru_RU",
                new String("\u0414\u0438\u0430\u043f\u0430\u0437\u043e\u043d \u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f"));

        CType.putValue("1", new String("Head"));
        CType.putValue("2", new String("Body"));
        CType.putValue("3", new String("Surface"));

        I18n_formatAbrv.putValue("de", new String("Fmt"));
        I18n_formatAbrv.putValue("en_US", new String("Fmt"));
        I18n_formatAbrv.putValue("es_MX", new String("Fmto"));
        I18n_formatAbrv.putValue("fr", new String("Frmt"));
        I18n_formatAbrv.putValue("it", new String("F.to"));
        I18n_formatAbrv.putValue("pt_BR", new String("Form"));
        I18n_formatAbrv.putValue("sv_SE", new String("Fmt"));
        I18n_formatAbrv.putValue("pt_PT", new String("Fmt"));
        I18n_formatAbrv.putValue("da_DK", new String("Fmt"));
        I18n_formatAbrv.putValue("fi_FI", new String("Muo"));
        I18n_formatAbrv.putValue("nb_NO", new String("Fmt"));
        I18n_formatAbrv.putValue("nl_NL", new String("Fmt"));
        I18n_formatAbrv.putValue("ru_RU", new String("\u0424\u043e\u0440\u043c\u0430\u0442"));

        Flax.putValue("1", new String("S/I"));
        Flax.putValue("2", new String("A/P"));
        Flax.putValue("4", new String("R/L"));
        Flax.putValue("7", new String("ALL"));
        Flax.putValue("8", new String("SLC"));
        Flax.putValue("16", new String("DTI"));
        Flax.putValue("32", new String("DW"));
        Flax.putValue("64", new String("3in1"));
        Flax.putValue("128", new String("Tetra"));
        Flax.putValue("256", new String("PHA"));
        Flax.putValue("512", new String("FRQ"));

        I18n_examinationsLabel.putValue("de", new String("Untersuchungen"));
        I18n_examinationsLabel.putValue("en_US", new String("examinations"));
        I18n_examinationsLabel.putValue("es_MX", new String("ex\u00c3\u00a1menes"));
        I18n_examinationsLabel.putValue("fr", new String("examens"));
        I18n_examinationsLabel.putValue("it", new String("esami"));
        I18n_examinationsLabel.putValue("pt_BR", new String("Exames"));
        I18n_examinationsLabel.putValue("sv_SE", new String("unders\u00c3\u00b6kningar"));
        I18n_examinationsLabel.putValue("pt_PT", new String("Exames"));
        I18n_examinationsLabel.putValue("da_DK", new String("unders\u00c3\u00b8gel."));
        I18n_examinationsLabel.putValue("fi_FI", new String("tutkimusta"));
        I18n_examinationsLabel.putValue("nb_NO", new String("unders\u00c3\u00b8kelser"));
        I18n_examinationsLabel.putValue("nl_NL", new String("onderzoeken"));
        I18n_examinationsLabel.putValue("ru_RU",
                new String("\u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f"));

        ExcitationMode.putValue("1", new String("NSL"));
        ExcitationMode.putValue("2", new String("FOC"));

        I18n_feetFirst.putValue("de", new String("Fuesse zuerst"));
        I18n_feetFirst.putValue("en_US", new String("Feet First"));
        I18n_feetFirst.putValue("es_MX", new String("Pies primero"));
        I18n_feetFirst.putValue("fr", new String("Pied Prem"));
        I18n_feetFirst.putValue("it", new String("Piedi per prima"));
        I18n_feetFirst.putValue("pt_BR", new String("P\u00c3\u00a9s primeiro"));
        I18n_feetFirst.putValue("sv_SE", new String("F\u00c3\u00b6tterna f\u00c3\u00b6rst"));
        I18n_feetFirst.putValue("pt_PT", new String("Primeiro p\u00c3\u00a9s"));
        I18n_feetFirst.putValue("da_DK", new String("Fod f\u00c3\u00b8rst"));
        I18n_feetFirst.putValue("fi_FI", new String("Jalat ensn"));
        I18n_feetFirst.putValue("nb_NO", new String("F\u00c3\u00b8tter f\u00c3\u00b8rst"));
        I18n_feetFirst.putValue("nl_NL", new String("Voeten eerst"));
        I18n_feetFirst.putValue("ru_RU",
                new String("\u041d\u043e\u0433\u0430\u043c\u0438 \u0432\u043f\u0435\u0440\u0435\u0434"));

        I18n_thickSpaceAbrv.putValue("de", new String("Dick/Abs"));
        I18n_thickSpaceAbrv.putValue("en_US", new String("Thck/Sp"));
        I18n_thickSpaceAbrv.putValue("es_MX", new String("Grs./esp"));
        I18n_thickSpaceAbrv.putValue("fr", new String("\u00c3\u0089pai/Esp"));
        I18n_thickSpaceAbrv.putValue("it", new String("Spes/Sp"));
        I18n_thickSpaceAbrv.putValue("pt_BR", new String("Gros/Esp"));
        I18n_thickSpaceAbrv.putValue("sv_SE", new String("Tjock/mellanr"));
        I18n_thickSpaceAbrv.putValue("pt_PT", new String("Thck/Sp"));
        I18n_thickSpaceAbrv.putValue("da_DK", new String("Thck/Sp"));
        I18n_thickSpaceAbrv.putValue("fi_FI", new String("Pks/sp"));
        I18n_thickSpaceAbrv.putValue("nb_NO", new String("Tyk/avs"));
        I18n_thickSpaceAbrv.putValue("nl_NL", new String("Thck/Sp"));
        I18n_thickSpaceAbrv.putValue("ru_RU",
                new String("\u0422\u043e\u043b\u0449./\u041f\u0440\u043e\u043c\u0435\u0436."));

        I18n_seriesNumberAbrv.putValue("de", new String("Serien-Nr."));
        I18n_seriesNumberAbrv.putValue("en_US", new String("Series no"));
        I18n_seriesNumberAbrv.putValue("es_MX", new String("Serie n\u00c2\u00ba"));
        I18n_seriesNumberAbrv.putValue("fr", new String("N\u00c2\u00b0 s\u00c3\u00a9rie"));
        I18n_seriesNumberAbrv.putValue("it", new String("N. serie"));
        I18n_seriesNumberAbrv.putValue("pt_BR", new String("S\u00c3\u00a9rie n\u00c2\u00ba"));
        I18n_seriesNumberAbrv.putValue("sv_SE", new String("Serienr"));
        I18n_seriesNumberAbrv.putValue("pt_PT", new String("N\u00c2\u00ba da s\u00c3\u00a9rie"));
        I18n_seriesNumberAbrv.putValue("da_DK", new String("Serienr."));
        I18n_seriesNumberAbrv.putValue("fi_FI", new String("Sarjanro"));
        I18n_seriesNumberAbrv.putValue("nb_NO", new String("Serienr."));
        I18n_seriesNumberAbrv.putValue("nl_NL", new String("Serienr"));
        I18n_seriesNumberAbrv.putValue("ru_RU",
                new String(" \u041d\u043e\u043c\u0435\u0440 \u0441\u0435\u0440\u0438\u0438"));

        ROTAnnotTable.putValue("0", new String("   "));
        ROTAnnotTable.putValue("0F", new String("   "));
        ROTAnnotTable.putValue("90", new String(" 90"));
        ROTAnnotTable.putValue("90F", new String(" 90"));
        ROTAnnotTable.putValue("180", new String("180"));
        ROTAnnotTable.putValue("180F", new String("   "));
        ROTAnnotTable.putValue("270", new String("270"));
        ROTAnnotTable.putValue("270F", new String(" 90"));

        I18n_archiveLabel.putValue("de", new String("Archiv"));
        I18n_archiveLabel.putValue("en_US", new String("Archive"));
        I18n_archiveLabel.putValue("es_MX", new String("Archivo"));
        I18n_archiveLabel.putValue("fr", new String("Archive"));
        I18n_archiveLabel.putValue("it", new String("Archivio"));
        I18n_archiveLabel.putValue("pt_BR", new String("Arquivam"));
        I18n_archiveLabel.putValue("sv_SE", new String("Arkiv"));
        I18n_archiveLabel.putValue("pt_PT", new String("Arquivo"));
        I18n_archiveLabel.putValue("da_DK", new String("Arkiv"));
        I18n_archiveLabel.putValue("fi_FI", new String("Arkisto"));
        I18n_archiveLabel.putValue("nb_NO", new String("Arkiv"));
        I18n_archiveLabel.putValue("nl_NL", new String("Archief"));
        I18n_archiveLabel.putValue("ru_RU",
                new String("\u0410\u0440\u0445\u0438\u0432\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u0435"));

        I18n_oprtarrLabel.putValue("de", new String("Atemausl\u00c3\u00b6sungsfenster"));
        I18n_oprtarrLabel.putValue("en_US", new String("Respiratory Gating Trigger Window"));
        I18n_oprtarrLabel.putValue("es_MX", new String("Ventana de disparo de sincro. respiratoria"));
        I18n_oprtarrLabel.putValue("fr",
                new String("Fen\u00c3\u00aatre de d\u00c3\u00a9clenchement de synchro respiratoire"));
        I18n_oprtarrLabel.putValue("it", new String("Finestra di azionamento gating respiratorio"));
        I18n_oprtarrLabel.putValue("pt_BR",
                new String("Janela de disparo de sincroniza\u00c3\u00a7\u00c3\u00a3o respirat\u00c3\u00b3ria"));
        I18n_oprtarrLabel.putValue("sv_SE",
                new String("F\u00c3\u00b6nstret f\u00c3\u00b6r respiratorisk triggning/aktivering"));
        I18n_oprtarrLabel.putValue("pt_PT", new String("Janela de disparo de portagem respirat\u00c3\u00b3ria "));
        I18n_oprtarrLabel.putValue("da_DK", new String("Vindue til resp. gating udl\u00c3\u00b8ser"));
        I18n_oprtarrLabel.putValue("fi_FI", new String("Hengitystie-Gating laukaisuikkuna"));
        I18n_oprtarrLabel.putValue("nb_NO", new String("Respiratory Gating Trigger-vindu"));
        I18n_oprtarrLabel.putValue("nl_NL", new String("Respiratory Gating Trigger Window"));
        I18n_oprtarrLabel.putValue("ru_RU",
                new String("\u041e\u043a\u043d\u043e \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u0438 \u043f\u043e \u0434\u044b\u0445\u0430\u043d\u0438\u044e"));

        I18n_creationDateLabel.putValue("de", new String("Erstellungsdatum"));
        I18n_creationDateLabel.putValue("en_US", new String("Creation date"));
        I18n_creationDateLabel.putValue("es_MX", new String("Fecha de creaci\u00c3\u00b3n"));
        I18n_creationDateLabel.putValue("fr", new String("Date de cr\u00c3\u00a9ation"));
        I18n_creationDateLabel.putValue("it", new String("Data creazione"));
        I18n_creationDateLabel.putValue("pt_BR", new String("Data cria\u00c3\u00a7\u00c3\u00a3o"));
        I18n_creationDateLabel.putValue("sv_SE", new String("Datum skapad"));
        I18n_creationDateLabel.putValue("pt_PT", new String("Data de cria\u00c3\u00a7\u00c3\u00a3o"));
        I18n_creationDateLabel.putValue("da_DK", new String("Opret. dato"));
        I18n_creationDateLabel.putValue("fi_FI", new String("Luontipvm"));
        I18n_creationDateLabel.putValue("nb_NO", new String("Opprett.dato"));
        I18n_creationDateLabel.putValue("nl_NL", new String("Creatiedatum"));
        I18n_creationDateLabel.putValue("ru_RU",
                new String("\u0414\u0430\u0442\u0430 \u0441\u043e\u0437\u0434\u0430\u043d\u0438\u044f"));

        I18n_operatorLabel.putValue("de", new String("Bediener"));
        I18n_operatorLabel.putValue("en_US", new String("Operator"));
        I18n_operatorLabel.putValue("es_MX", new String("Operador"));
        I18n_operatorLabel.putValue("fr", new String("Op\u00c3\u00a9rateur"));
        I18n_operatorLabel.putValue("it", new String("Operatore"));
        I18n_operatorLabel.putValue("pt_BR", new String("Operador"));
        I18n_operatorLabel.putValue("sv_SE", new String("Operator"));
        I18n_operatorLabel.putValue("pt_PT", new String("Operador"));
        I18n_operatorLabel.putValue("da_DK", new String("Operat\u00c3\u00b8r"));
        I18n_operatorLabel.putValue("fi_FI", new String("K\u00c3\u00a4ytt\u00c3\u00a4j\u00c3\u00a4"));
        I18n_operatorLabel.putValue("nb_NO", new String("Operat\u00c3\u00b8r"));
        I18n_operatorLabel.putValue("nl_NL", new String("Operator"));
        I18n_operatorLabel.putValue("ru_RU", new String("\u041e\u043f\u0435\u0440\u0430\u0442\u043e\u0440"));

        MonthTable.putValue("1", new String("Jan"));
        MonthTable.putValue("2", new String("Feb"));
        MonthTable.putValue("3", new String("Mar"));
        MonthTable.putValue("4", new String("Apr"));
        MonthTable.putValue("5", new String("May"));
        MonthTable.putValue("6", new String("Jun"));
        MonthTable.putValue("7", new String("Jul"));
        MonthTable.putValue("8", new String("Aug"));
        MonthTable.putValue("9", new String("Sep"));
        MonthTable.putValue(" 1", new String("Jan"));
        MonthTable.putValue(" 2", new String("Feb"));
        MonthTable.putValue(" 3", new String("Mar"));
        MonthTable.putValue(" 4", new String("Apr"));
        MonthTable.putValue(" 5", new String("May"));
        MonthTable.putValue(" 6", new String("Jun"));
        MonthTable.putValue(" 7", new String("Jul"));
        MonthTable.putValue(" 8", new String("Aug"));
        MonthTable.putValue(" 9", new String("Sep"));
        MonthTable.putValue("01", new String("Jan"));
        MonthTable.putValue("02", new String("Feb"));
        MonthTable.putValue("03", new String("Mar"));
        MonthTable.putValue("04", new String("Apr"));
        MonthTable.putValue("05", new String("May"));
        MonthTable.putValue("06", new String("Jun"));
        MonthTable.putValue("07", new String("Jul"));
        MonthTable.putValue("08", new String("Aug"));
        MonthTable.putValue("09", new String("Sep"));
        MonthTable.putValue("10", new String("Oct"));
        MonthTable.putValue("11", new String("Nov"));
        MonthTable.putValue("12", new String("Dec"));

        I18n_cinentLabel.putValue("de", new String("Normalisierungsart"));
        I18n_cinentLabel.putValue("en_US", new String("Normalization Type"));
        I18n_cinentLabel.putValue("es_MX", new String("Tipo de normalizaci\u00c3\u00b3n"));
        I18n_cinentLabel.putValue("fr", new String("Type de normalisation"));
        I18n_cinentLabel.putValue("it", new String("Tipo di normalizzazione"));
        I18n_cinentLabel.putValue("pt_BR", new String("Tipo de normaliza\u00c3\u00a7\u00c3\u00a3o"));
        I18n_cinentLabel.putValue("sv_SE", new String("Normaliseringstyp"));
        I18n_cinentLabel.putValue("pt_PT", new String("Tipo de normaliza\u00c3\u00a7\u00c3\u00a3o"));
        I18n_cinentLabel.putValue("da_DK", new String("Normaliseringstype"));
        I18n_cinentLabel.putValue("fi_FI", new String("Normalisointityyppi"));
        I18n_cinentLabel.putValue("nb_NO", new String("Normaliseringstype"));
        I18n_cinentLabel.putValue("nl_NL", new String("Normalisatietype"));
        I18n_cinentLabel.putValue("ru_RU",
                new String(" \u0422\u0438\u043f \u043d\u043e\u0440\u043c\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438"));

        I18n_azimuthLabel.putValue("de", new String("Azimuth"));
        I18n_azimuthLabel.putValue("en_US", new String("Azimuth"));
        I18n_azimuthLabel.putValue("es_MX", new String("Acimut"));
        I18n_azimuthLabel.putValue("fr", new String("Azimuth"));
        I18n_azimuthLabel.putValue("it", new String("Azimuth"));
        I18n_azimuthLabel.putValue("pt_BR", new String("Azimute"));
        I18n_azimuthLabel.putValue("sv_SE", new String("Azimut"));
        I18n_azimuthLabel.putValue("pt_PT", new String("Azimute"));
        I18n_azimuthLabel.putValue("da_DK", new String("Azimuth"));
        I18n_azimuthLabel.putValue("fi_FI", new String("Atsim."));
        I18n_azimuthLabel.putValue("nb_NO", new String("Asimut"));
        I18n_azimuthLabel.putValue("nl_NL", new String("Azimut"));
        I18n_azimuthLabel.putValue("ru_RU", new String("\u0410\u0437\u0438\u043c\u0443\u0442"));

        RcvrType.putValue("0", new String(""));
        RcvrType.putValue("1", new String(""));
        RcvrType.putValue("2", new String("/F"));

        I18n_examNumAbrv.putValue("de", new String("Unters.-Nr."));
        I18n_examNumAbrv.putValue("en_US", new String("Exam no"));
        I18n_examNumAbrv.putValue("es_MX", new String("Exam n\u00c2\u00ba"));
        I18n_examNumAbrv.putValue("fr", new String("N\u00c2\u00b0 Examen"));
        I18n_examNumAbrv.putValue("it", new String("N. esame"));
        I18n_examNumAbrv.putValue("pt_BR", new String("Exame n\u00c2\u00ba"));
        I18n_examNumAbrv.putValue("sv_SE", new String("Unders\u00c3\u00b6kningsnr"));
        I18n_examNumAbrv.putValue("pt_PT", new String("N\u00c2\u00ba do exame"));
        I18n_examNumAbrv.putValue("da_DK", new String("Unds.nr"));
        I18n_examNumAbrv.putValue("fi_FI", new String("Tutknro"));
        I18n_examNumAbrv.putValue("nb_NO", new String("Unders\u00c3\u00b8k.nr"));
        I18n_examNumAbrv.putValue("nl_NL", new String("Onderzoeksnr"));
        I18n_examNumAbrv.putValue("ru_RU",
                new String("\u041d\u043e\u043c\u0435\u0440 \u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f"));

        I18n_positionLabel.putValue("de", new String("Position"));
        I18n_positionLabel.putValue("en_US", new String("Position"));
        I18n_positionLabel.putValue("es_MX", new String("Posici\u00c3\u00b3n"));
        I18n_positionLabel.putValue("fr", new String("Position"));
        I18n_positionLabel.putValue("it", new String("Posizioni"));
        I18n_positionLabel.putValue("pt_BR", new String("Posi\u00c3\u00a7\u00c3\u00a3o"));
        I18n_positionLabel.putValue("sv_SE", new String("Position"));
        I18n_positionLabel.putValue("pt_PT", new String("Posi\u00c3\u00a7\u00c3\u00a3o"));
        I18n_positionLabel.putValue("da_DK", new String("Position"));
        I18n_positionLabel.putValue("fi_FI", new String("Asento"));
        I18n_positionLabel.putValue("nb_NO", new String("Posisjon"));
        I18n_positionLabel.putValue("nl_NL", new String("Positie"));
        I18n_positionLabel.putValue("ru_RU", new String("\u041f\u043e\u043b\u043e\u0436\u0435\u043d\u0438\u0435"));

        I18n_imgsAbrv.putValue("de", new String("Blder"));
        I18n_imgsAbrv.putValue("en_US", new String("Imgs"));
        I18n_imgsAbrv.putValue("es_MX", new String("Imgs"));
        I18n_imgsAbrv.putValue("fr", new String("Imges"));
        I18n_imgsAbrv.putValue("it", new String("Imm"));
        I18n_imgsAbrv.putValue("pt_BR", new String("Imgs"));
        I18n_imgsAbrv.putValue("sv_SE", new String("Bilder"));
        I18n_imgsAbrv.putValue("pt_PT", new String("Imgs"));
        I18n_imgsAbrv.putValue("da_DK", new String("Imgs"));
        I18n_imgsAbrv.putValue("fi_FI", new String("Imgs"));
        I18n_imgsAbrv.putValue("nb_NO", new String("Bild"));
        I18n_imgsAbrv.putValue("nl_NL", new String("Imgs"));
        I18n_imgsAbrv.putValue("ru_RU", new String("\u0418\u0437\u043e\u0431\u0440."));

        I18n_series1Label.putValue("de", new String("Eine Serie"));
        I18n_series1Label.putValue("en_US", new String("one series"));
        I18n_series1Label.putValue("es_MX", new String("una serie"));
        I18n_series1Label.putValue("fr", new String("une s\u00c3\u00a9rie"));
        I18n_series1Label.putValue("it", new String("una serie"));
        I18n_series1Label.putValue("pt_BR", new String("uma s\u00c3\u00a9rie"));
        I18n_series1Label.putValue("sv_SE", new String("en serie"));
        I18n_series1Label.putValue("pt_PT", new String("uma s\u00c3\u00a9rie"));
        I18n_series1Label.putValue("da_DK", new String("\u00c3\u00a9n serie"));
        I18n_series1Label.putValue("fi_FI", new String("1 sarja"));
        I18n_series1Label.putValue("nb_NO", new String("en serie"));
        I18n_series1Label.putValue("nl_NL", new String("\u00c3\u00a9\u00c3\u00a9n serie"));
        I18n_series1Label.putValue("ru_RU", new String("\u043e\u0434\u043d\u0430 \u0441\u0435\u0440\u0438\u044f"));

        I18n_prescanOptsAbrv.putValue("de", new String("Vorscan-Opt."));
        I18n_prescanOptsAbrv.putValue("en_US", new String("Prescan Opts"));
        I18n_prescanOptsAbrv.putValue("es_MX", new String("Opcs preexplo."));
        I18n_prescanOptsAbrv.putValue("fr", new String("Opts Pr\u00c3\u00a9acq"));
        I18n_prescanOptsAbrv.putValue("it", new String("Opz. Prescans"));
        I18n_prescanOptsAbrv.putValue("pt_BR",
                new String("Op\u00c3\u00a7\u00c3\u00b5es\u00c2\u00a0Pr\u00c3\u00a9-corte"));
        I18n_prescanOptsAbrv.putValue("sv_SE", new String("F\u00c3\u00b6rskanningsalt."));
        I18n_prescanOptsAbrv.putValue("pt_PT", new String("Prescan Opts "));
        I18n_prescanOptsAbrv.putValue("da_DK", new String("Pr\u00c3\u00a6scan Opts"));
        I18n_prescanOptsAbrv.putValue("fi_FI", new String("Esiskn. aset"));
        I18n_prescanOptsAbrv.putValue("nb_NO", new String("Forskann-alt."));
        I18n_prescanOptsAbrv.putValue("nl_NL", new String("Prescan Opts"));
        I18n_prescanOptsAbrv.putValue("ru_RU",
                new String("\u041e\u043f\u0446\u0438\u0438 \u043f\u0440\u0435\u0434\u0432\u0430\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u043e\u0433\u043e \u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f"));

        I18n_decLeft.putValue("de", new String("Linke Seitenlage"));
        I18n_decLeft.putValue("en_US", new String("Decubitus Left"));
        I18n_decLeft.putValue("es_MX", new String("Dec\u00c3\u00babito izdo."));
        I18n_decLeft.putValue("fr", new String("D\u00c3\u00a9cubGche"));
        I18n_decLeft.putValue("it", new String("Decubito Sin."));
        I18n_decLeft.putValue("pt_BR", new String("Dec\u00c3\u00babito Esq."));
        I18n_decLeft.putValue("sv_SE", new String("Dekubitus v\u00c3\u00a4nster"));
        I18n_decLeft.putValue("pt_PT", new String("Dec\u00c3\u00babito esquerdo"));
        I18n_decLeft.putValue("da_DK", new String("Decubitus ven."));
        I18n_decLeft.putValue("fi_FI", new String("Vasen makuu"));
        I18n_decLeft.putValue("nb_NO", new String("Ryggleie venst"));
        I18n_decLeft.putValue("nl_NL", new String("Decubitus links"));
        I18n_decLeft.putValue("ru_RU",
                new String("\u041b\u0435\u0436\u0430 \u043d\u0430 \u043b\u0435\u0432\u043e\u043c \u0431\u043e\u043a\u0443"));

        I18n_matrixLabel.putValue("de", new String("Matrix"));
        I18n_matrixLabel.putValue("en_US", new String("Matrix"));
        I18n_matrixLabel.putValue("es_MX", new String("Matriz"));
        I18n_matrixLabel.putValue("fr", new String("Matrice"));
        I18n_matrixLabel.putValue("it", new String("Matrice"));
        I18n_matrixLabel.putValue("pt_BR", new String("Matriz"));
        I18n_matrixLabel.putValue("sv_SE", new String("Matris"));
        I18n_matrixLabel.putValue("pt_PT", new String("Matriz"));
        I18n_matrixLabel.putValue("da_DK", new String("Matrix"));
        I18n_matrixLabel.putValue("fi_FI", new String("Matr."));
        I18n_matrixLabel.putValue("nb_NO", new String("Matrise"));
        I18n_matrixLabel.putValue("nl_NL", new String("Matrix"));
        I18n_matrixLabel.putValue("ru_RU", new String("\u041c\u0430\u0442\u0440\u0438\u0446\u0430"));

        Contig.putValue("0", new String("/I"));
        Contig.putValue("1", new String("/C"));
        Contig.putValue("2", new String("/?"));

        ProjAlg.putValue("2", new String("Min Pixel"));
        ProjAlg.putValue("3", new String("Max Pixel"));

        I18n_reqnumLabel.putValue("de", new String("Aufnahme-Nr."));
        I18n_reqnumLabel.putValue("en_US", new String("Requisition Number"));
        I18n_reqnumLabel.putValue("es_MX", new String("N\u00c3\u00bamero de acceso"));
        I18n_reqnumLabel.putValue("fr", new String("Num\u00c3\u00a9ro d'acc\u00c3\u00a8s"));
        I18n_reqnumLabel.putValue("it", new String("Numero di Richiesta"));
        I18n_reqnumLabel.putValue("pt_BR", new String("N\u00c3\u00bamero de acesso"));
        I18n_reqnumLabel.putValue("sv_SE", new String("Rekvisitionsnummer"));
        I18n_reqnumLabel.putValue("pt_PT", new String("N\u00c3\u00bamero de requisi\u00c3\u00a7\u00c3\u00a3o"));
        I18n_reqnumLabel.putValue("da_DK", new String("Rekvisitionsnr"));
        I18n_reqnumLabel.putValue("fi_FI", new String("L\u00c3\u00a4hetteen numero"));
        I18n_reqnumLabel.putValue("nb_NO", new String("Rekvisisjonsnr"));
        I18n_reqnumLabel.putValue("nl_NL", new String("Aanvraagnummer"));
        I18n_reqnumLabel.putValue("ru_RU",
                new String("\u041d\u043e\u043c\u0435\u0440 \u0437\u0430\u044f\u0432\u043a\u0438"));

        I18n_dBdtLimitLabel.putValue("de", new String("dB/dt Grwert"));
        I18n_dBdtLimitLabel.putValue("en_US", new String("dB/dt Limit"));
        I18n_dBdtLimitLabel.putValue("es_MX", new String("L\u00c3\u00admite dB/dt"));
        I18n_dBdtLimitLabel.putValue("fr", new String("Limite dB/dt"));
        I18n_dBdtLimitLabel.putValue("it", new String("Limite dB/dt"));
        I18n_dBdtLimitLabel.putValue("pt_BR", new String("Limite dB/dt"));
        I18n_dBdtLimitLabel.putValue("sv_SE", new String("dB/dt-gr\u00c3\u00a4ns"));
        I18n_dBdtLimitLabel.putValue("pt_PT", new String("Limite dB/dt "));
        I18n_dBdtLimitLabel.putValue("da_DK", new String("dB/dt gr\u00c3\u00a6n."));
        I18n_dBdtLimitLabel.putValue("fi_FI", new String("dB/dt-raja"));
        I18n_dBdtLimitLabel.putValue("nb_NO", new String("dB/dt-grense"));
        I18n_dBdtLimitLabel.putValue("nl_NL", new String("dB/dt Limiet"));
        I18n_dBdtLimitLabel.putValue("ru_RU", new String("\u041f\u0440\u0435\u0434\u0435\u043b dB/dt"));

        I18n_seriesNumberLabel.putValue("de", new String("Serien-Nr."));
        I18n_seriesNumberLabel.putValue("en_US", new String("Series number"));
        I18n_seriesNumberLabel.putValue("es_MX", new String("N\u00c3\u00bamero de serie"));
        I18n_seriesNumberLabel.putValue("fr", new String("Num\u00c3\u00a9ro s\u00c3\u00a9rie"));
        I18n_seriesNumberLabel.putValue("it", new String("Numero serie"));
        I18n_seriesNumberLabel.putValue("pt_BR", new String("N\u00c2\u00ba de s\u00c3\u00a9rie"));
        I18n_seriesNumberLabel.putValue("sv_SE", new String("Serienummer"));
        I18n_seriesNumberLabel.putValue("pt_PT", new String("N\u00c3\u00bamero da s\u00c3\u00a9rie"));
        I18n_seriesNumberLabel.putValue("da_DK", new String("Serienummer"));
        I18n_seriesNumberLabel.putValue("fi_FI", new String("Sarjan numero"));
        I18n_seriesNumberLabel.putValue("nb_NO", new String("Serienummer"));
        I18n_seriesNumberLabel.putValue("nl_NL", new String("Serienummer"));
        I18n_seriesNumberLabel.putValue("ru_RU",
                new String("\u043d\u043e\u043c\u0435\u0440 \u0441\u0435\u0440\u0438\u0438"));

        I18n_patId.putValue("de", new String("Patienten-ID"));
        I18n_patId.putValue("en_US", new String("Patient ID"));
        I18n_patId.putValue("es_MX", new String("ID de paciente"));
        I18n_patId.putValue("fr", new String("ID Patient"));
        I18n_patId.putValue("it", new String("ID paziente"));
        I18n_patId.putValue("pt_BR", new String("ID do Paciente"));
        I18n_patId.putValue("sv_SE", new String("Patient ID"));
        I18n_patId.putValue("pt_PT", new String("ID do doente"));
        I18n_patId.putValue("da_DK", new String("Patient-id"));
        I18n_patId.putValue("fi_FI", new String("Potilas-ID"));
        I18n_patId.putValue("nb_NO", new String("Pasient-ID"));
        I18n_patId.putValue("nl_NL", new String("Pati\u00c3\u00abnt-ID"));
        I18n_patId.putValue("ru_RU",
                new String("\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430"));

        I18n_headFirst.putValue("de", new String("Kopf zuerst"));
        I18n_headFirst.putValue("en_US", new String("Head First"));
        I18n_headFirst.putValue("es_MX", new String("Cabeza primero"));
        I18n_headFirst.putValue("fr", new String("T\u00c3\u00aate Prem"));
        I18n_headFirst.putValue("it", new String("Testa per prima"));
        I18n_headFirst.putValue("pt_BR", new String("Cabe\u00c3\u00a7a primeira"));
        I18n_headFirst.putValue("sv_SE", new String("Huvudet f\u00c3\u00b6rst"));
        I18n_headFirst.putValue("pt_PT", new String("Primeiro cabe\u00c3\u00a7a"));
        I18n_headFirst.putValue("da_DK", new String("Hov. f\u00c3\u00b8rst"));
        I18n_headFirst.putValue("fi_FI", new String("P\u00c3\u00a4\u00c3\u00a4 ensin"));
        I18n_headFirst.putValue("nb_NO", new String("Hode f\u00c3\u00b8rst"));
        I18n_headFirst.putValue("nl_NL", new String("Hoofd eerst"));
        I18n_headFirst.putValue("ru_RU",
                new String("\u0413\u043e\u043b\u043e\u0432\u043e\u0439 \u0432\u043f\u0435\u0440\u0435\u0434"));

        I18n_sexLabel.putValue("de", new String("Geschl."));
        I18n_sexLabel.putValue("en_US", new String("Sex"));
        I18n_sexLabel.putValue("es_MX", new String("Sexo"));
        I18n_sexLabel.putValue("fr", new String("Sexe"));
        I18n_sexLabel.putValue("it", new String("Sesso"));
        I18n_sexLabel.putValue("pt_BR", new String("Sex"));
        I18n_sexLabel.putValue("sv_SE", new String("K\u00c3\u00b6n"));
        I18n_sexLabel.putValue("pt_PT", new String("Sexo"));
        I18n_sexLabel.putValue("da_DK", new String("K\u00c3\u00b8n"));
        I18n_sexLabel.putValue("fi_FI", new String("Sukup."));
        I18n_sexLabel.putValue("nb_NO", new String("Kj\u00c3\u00b8nn"));
        I18n_sexLabel.putValue("nl_NL", new String("Geslacht"));
        I18n_sexLabel.putValue("ru_RU", new String("\u041f\u043e\u043b"));

        I18n_contrastLabel.putValue("de", new String("Kontrast"));
        I18n_contrastLabel.putValue("en_US", new String("Contrast"));
        I18n_contrastLabel.putValue("es_MX", new String("Contraste"));
        I18n_contrastLabel.putValue("fr", new String("Contraste"));
        I18n_contrastLabel.putValue("it", new String("Contrasto"));
        I18n_contrastLabel.putValue("pt_BR", new String("Contraste"));
        I18n_contrastLabel.putValue("sv_SE", new String("Kontrast"));
        I18n_contrastLabel.putValue("pt_PT", new String("Contraste"));
        I18n_contrastLabel.putValue("da_DK", new String("Kontrast"));
        I18n_contrastLabel.putValue("fi_FI", new String("Kontr."));
        I18n_contrastLabel.putValue("nb_NO", new String("Kontrast"));
        I18n_contrastLabel.putValue("nl_NL", new String("Contrast"));
        I18n_contrastLabel.putValue("ru_RU",
                new String("\u041a\u043e\u043d\u0442\u0440\u0430\u0441\u0442\u043d\u043e\u0441\u0442\u044c"));

        I18n_thickAbrv.putValue("de", new String("Dicke"));
        I18n_thickAbrv.putValue("en_US", new String("Thick"));
        I18n_thickAbrv.putValue("es_MX", new String("Grosor"));
        I18n_thickAbrv.putValue("fr", new String("\u00c3\u0089pais"));
        I18n_thickAbrv.putValue("it", new String("Spess."));
        I18n_thickAbrv.putValue("pt_BR", new String("Grossur"));
        I18n_thickAbrv.putValue("sv_SE", new String("Tjock"));
        I18n_thickAbrv.putValue("pt_PT", new String("Espesso"));
        I18n_thickAbrv.putValue("da_DK", new String("Tyk"));
        I18n_thickAbrv.putValue("fi_FI", new String("Paksu"));
        I18n_thickAbrv.putValue("nb_NO", new String("Tykk."));
        I18n_thickAbrv.putValue("nl_NL", new String("Dik"));
        I18n_thickAbrv.putValue("ru_RU", new String("\u0422\u043e\u043b\u0449\u0438\u043d\u0430"));

        I18n_cardiacAcqLabel.putValue("de", new String("Herz-Akq."));
        I18n_cardiacAcqLabel.putValue("en_US", new String("Cardiac Acq"));
        I18n_cardiacAcqLabel.putValue("es_MX", new String("Adquis. Card."));
        I18n_cardiacAcqLabel.putValue("fr", new String("Acqu. Cardiaque"));
        I18n_cardiacAcqLabel.putValue("it", new String("Acq. cardiaca"));
        I18n_cardiacAcqLabel.putValue("pt_BR", new String("Aquis. Card."));
        I18n_cardiacAcqLabel.putValue("sv_SE", new String("Kardiell inf\u00c3\u00a5ngning"));
        I18n_cardiacAcqLabel.putValue("pt_PT", new String("Acq card\u00c3\u00adaco"));
        I18n_cardiacAcqLabel.putValue("da_DK", new String("Indhent kar."));
        I18n_cardiacAcqLabel.putValue("fi_FI", new String("Syd\u00c3\u00a4nkuva"));
        I18n_cardiacAcqLabel.putValue("nb_NO", new String("Hjertetilegn"));
        I18n_cardiacAcqLabel.putValue("nl_NL", new String("Cardiaal Acq"));
        I18n_cardiacAcqLabel.putValue("ru_RU",
                new String("C\u0431\u043e\u0440 \u0434\u0430\u043d\u043d\u044b\u0445 Cardiac"));

        I18n_examDescrLabel.putValue("de", new String("Untersuchungsbeschreibung"));
        I18n_examDescrLabel.putValue("en_US", new String("Exam description"));
        I18n_examDescrLabel.putValue("es_MX", new String("Descripci\u00c3\u00b3n del examen"));
        I18n_examDescrLabel.putValue("fr", new String("Description examen"));
        I18n_examDescrLabel.putValue("it", new String("Descrizione esame"));
        I18n_examDescrLabel.putValue("pt_BR", new String("Descri\u00c3\u00a7\u00c3\u00a3o de exame"));
        I18n_examDescrLabel.putValue("sv_SE", new String("Beskrivning av unders\u00c3\u00b6kningen"));
        I18n_examDescrLabel.putValue("pt_PT", new String("Descri\u00c3\u00a7\u00c3\u00a3o do exame"));
        I18n_examDescrLabel.putValue("da_DK", new String("Unds. beskriv."));
        I18n_examDescrLabel.putValue("fi_FI", new String("Tutkim. kuvaus"));
        I18n_examDescrLabel.putValue("nb_NO", new String("Unders\u00c3\u00b8k., beskr"));
        I18n_examDescrLabel.putValue("nl_NL", new String("Beschrijving onderzoek"));
        I18n_examDescrLabel.putValue("ru_RU",
                new String("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f"));

        ImgMode.putValue("1", new String(""));
        ImgMode.putValue("2", new String("3D/"));
        ImgMode.putValue("4", new String("Cine/"));
        ImgMode.putValue("6", new String("MRS/"));
        ImgMode.putValue("9", new String("M3D/"));

        RJlineSeparator.putValue("de", new String(" | "));
        RJlineSeparator.putValue("en_US", new String(" | "));
        RJlineSeparator.putValue("es_MX", new String(" | "));
        RJlineSeparator.putValue("fr", new String(" | "));
        RJlineSeparator.putValue("it", new String(" | "));
        RJlineSeparator.putValue("pt_BR", new String(" | "));
        RJlineSeparator.putValue("sv_SE", new String(" | "));
        RJlineSeparator.putValue("pt_PT", new String(" | "));
        RJlineSeparator.putValue("da_DK", new String(" | "));
        RJlineSeparator.putValue("fi_FI", new String(" | "));
        RJlineSeparator.putValue("nb_NO", new String(" | "));
        RJlineSeparator.putValue("nl_NL", new String(" | "));
        RJlineSeparator.putValue("ru_RU", new String(" | "));

        I18n_side.putValue("de", new String("Seite"));
        I18n_side.putValue("en_US", new String("side"));
        I18n_side.putValue("es_MX", new String("al lado"));
        I18n_side.putValue("fr", new String("lat\u00c3\u00a9rale"));
        I18n_side.putValue("it", new String("laterale"));
        I18n_side.putValue("pt_BR", new String("lateral"));
        I18n_side.putValue("sv_SE", new String("sida"));
        I18n_side.putValue("pt_PT", new String("lado"));
        I18n_side.putValue("da_DK", new String("side"));
        I18n_side.putValue("fi_FI", new String("sivu"));
        I18n_side.putValue("nb_NO", new String("side"));
        I18n_side.putValue("nl_NL", new String("kant"));
        I18n_side.putValue("ru_RU", new String("\u0441\u0442\u043e\u0440\u043e\u043d\u0430"));

        I18n_patName.putValue("de", new String("Patientenname"));
        I18n_patName.putValue("en_US", new String("Patient Name"));
        I18n_patName.putValue("es_MX", new String("Nombre del paciente"));
        I18n_patName.putValue("fr", new String("Nom du patient"));
        I18n_patName.putValue("it", new String("Nome paziente"));
        I18n_patName.putValue("pt_BR", new String("Nome do Paciente"));
        I18n_patName.putValue("sv_SE", new String("Patientnamn"));
        I18n_patName.putValue("pt_PT", new String("Nome do doente"));
        I18n_patName.putValue("da_DK", new String("Patientnavn"));
        I18n_patName.putValue("fi_FI", new String("Potil. nimi"));
        I18n_patName.putValue("nb_NO", new String("Pasientnavn"));
        I18n_patName.putValue("nl_NL", new String("Pati\u00c3\u00abntnaam"));
        I18n_patName.putValue("ru_RU",
                new String("\u0418\u043c\u044f \u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430"));

        curOrientToIntTable.putValue("0", new Integer(0));
        curOrientToIntTable.putValue("0F", new Integer(1));
        curOrientToIntTable.putValue("90", new Integer(2));
        curOrientToIntTable.putValue("90F", new Integer(3));
        curOrientToIntTable.putValue("180", new Integer(4));
        curOrientToIntTable.putValue("180F", new Integer(5));
        curOrientToIntTable.putValue("270", new Integer(6));
        curOrientToIntTable.putValue("270F", new Integer(7));

        Sex.putValue("1", new String("M"));
        Sex.putValue("2", new String("F"));
        Sex.putValue("3", new String("?"));

        I18n_manufacturerAbrv.putValue("de", new String("Herst"));
        I18n_manufacturerAbrv.putValue("en_US", new String("Manf"));
        I18n_manufacturerAbrv.putValue("es_MX", new String("Fabr."));
        I18n_manufacturerAbrv.putValue("fr", new String("Fabr"));
        I18n_manufacturerAbrv.putValue("it", new String("Fabbr"));
        I18n_manufacturerAbrv.putValue("pt_BR", new String("Manf"));
        I18n_manufacturerAbrv.putValue("sv_SE", new String("Manf"));
        I18n_manufacturerAbrv.putValue("pt_PT", new String("Manf"));
        I18n_manufacturerAbrv.putValue("da_DK", new String("Manf"));
        I18n_manufacturerAbrv.putValue("fi_FI", new String("Manf"));
        I18n_manufacturerAbrv.putValue("nb_NO", new String("Levr"));
        I18n_manufacturerAbrv.putValue("nl_NL", new String("Manf"));
        I18n_manufacturerAbrv.putValue("ru_RU", new String("\u041f\u0440\u043e\u0438\u0437\u0432-\u043b\u044c"));

        I18n_entryLabel.putValue("de", new String("Eintrag"));
        I18n_entryLabel.putValue("en_US", new String("Entry"));
        I18n_entryLabel.putValue("es_MX", new String("Entrada"));
        I18n_entryLabel.putValue("fr", new String("Entr\u00c3\u00a9e"));
        I18n_entryLabel.putValue("it", new String("Entrata"));
        I18n_entryLabel.putValue("pt_BR", new String("Entrada"));
        I18n_entryLabel.putValue("sv_SE", new String("Post"));
        I18n_entryLabel.putValue("pt_PT", new String("Entrada"));
        I18n_entryLabel.putValue("da_DK", new String("Data"));
        I18n_entryLabel.putValue("fi_FI", new String("Tieto"));
        I18n_entryLabel.putValue("nb_NO", new String("Oppf\u00c3\u00b8r."));
        I18n_entryLabel.putValue("nl_NL", new String("Invoer"));
        I18n_entryLabel.putValue("ru_RU", new String("\u0412\u0432\u043e\u0434"));

        I18n_decRight.putValue("de", new String("Rechte Seitenlage"));
        I18n_decRight.putValue("en_US", new String("Decubitus Right"));
        I18n_decRight.putValue("es_MX", new String("Dec\u00c3\u00babito dcho."));
        I18n_decRight.putValue("fr", new String("D\u00c3\u00a9cubitusDrte"));
        I18n_decRight.putValue("it", new String("Decubito Dx."));
        I18n_decRight.putValue("pt_BR", new String("Dec\u00c3\u00babito Dir."));
        I18n_decRight.putValue("sv_SE", new String("Dekubitus h\u00c3\u00b6ger"));
        I18n_decRight.putValue("pt_PT", new String("Dec\u00c3\u00babito direito"));
        I18n_decRight.putValue("da_DK", new String("Decubitus h\u00c3\u00b8j."));
        I18n_decRight.putValue("fi_FI", new String("Oikea makuu"));
        I18n_decRight.putValue("nb_NO", new String("Ryggleie h\u00c3\u00b8yre"));
        I18n_decRight.putValue("nl_NL", new String("Decubitus rechts"));
        I18n_decRight.putValue("ru_RU",
                new String("\u041b\u0435\u0436\u0430 \u043d\u0430 \u043f\u0440\u0430\u0432\u043e\u043c \u0431\u043e\u043a\u0443"));

        I18n_imagingOptionsLabel.putValue("de", new String("Bildgebungsopt."));
        I18n_imagingOptionsLabel.putValue("en_US", new String("Imaging Options"));
        I18n_imagingOptionsLabel.putValue("es_MX", new String("Opciones de imagen"));
        I18n_imagingOptionsLabel.putValue("fr", new String("Options Imagerie"));
        I18n_imagingOptionsLabel.putValue("it", new String("Opzioni d'imaging"));
        I18n_imagingOptionsLabel.putValue("pt_BR", new String("Op\u00c3\u00a7\u00c3\u00b5es de imagem"));
        I18n_imagingOptionsLabel.putValue("sv_SE", new String("Bild\u00c3\u00a5tergivningsalternativ"));
        I18n_imagingOptionsLabel.putValue("pt_PT", new String("Op\u00c3\u00a7\u00c3\u00b5es de imagem"));
        I18n_imagingOptionsLabel.putValue("da_DK", new String("Billedindstilling"));
        I18n_imagingOptionsLabel.putValue("fi_FI", new String("Kuvannusaset."));
        I18n_imagingOptionsLabel.putValue("nb_NO", new String("Bildealternativ"));
        I18n_imagingOptionsLabel.putValue("nl_NL", new String("Beeldverwerkingsopties"));
        I18n_imagingOptionsLabel.putValue("ru_RU",
                new String("\u041e\u043f\u0446\u0438\u0438 \u0432\u0438\u0437\u0443\u0430\u043b\u0438\u0437\u0430\u0446\u0438\u0438"));

        I18n_midScanLabel.putValue("de", new String("Mitscan"));
        I18n_midScanLabel.putValue("en_US", new String("Midscan"));
        I18n_midScanLabel.putValue("es_MX", new String("MedExpl"));
        I18n_midScanLabel.putValue("fr", new String("Mi-Acq"));
        I18n_midScanLabel.putValue("it", new String("Scanmed"));
        I18n_midScanLabel.putValue("pt_BR", new String("scanMei"));
        I18n_midScanLabel.putValue("sv_SE", new String("MID-skanning"));
        I18n_midScanLabel.putValue("pt_PT", new String("Midscan   "));
        I18n_midScanLabel.putValue("da_DK", new String("Midscan"));
        I18n_midScanLabel.putValue("fi_FI", new String("Keskik."));
        I18n_midScanLabel.putValue("nb_NO", new String("Midskann"));
        I18n_midScanLabel.putValue("nl_NL", new String("Midscan"));
        I18n_midScanLabel.putValue("ru_RU", new String("Midscan"));

        I18n_right.putValue("de", new String("Rechts"));
        I18n_right.putValue("en_US", new String("right"));
        I18n_right.putValue("es_MX", new String("a la derecha"));
        I18n_right.putValue("fr", new String("\u00c3\u00a0 droite"));
        I18n_right.putValue("it", new String("destra"));
        I18n_right.putValue("pt_BR", new String("\u00c3\u00a0 direita"));
        I18n_right.putValue("sv_SE", new String("h\u00c3\u00b6ger"));
        I18n_right.putValue("pt_PT", new String("direita"));
        I18n_right.putValue("da_DK", new String("h\u00c3\u00b8j."));
        I18n_right.putValue("fi_FI", new String("oikea"));
        I18n_right.putValue("nb_NO", new String("h\u00c3\u00b8yre"));
        I18n_right.putValue("nl_NL", new String("rechts"));
        I18n_right.putValue("ru_RU", new String("\u0432\u043f\u0440\u0430\u0432\u043e"));

        Metabolite.putValue("0", new String(" NA"));
        Metabolite.putValue("1", new String(" Cr"));
        Metabolite.putValue("2", new String(" Ch"));
        Metabolite.putValue("3", new String(" mI"));
        Metabolite.putValue("4", new String("H2O"));
        Metabolite.putValue("5", new String("Lac"));

        I18n_image0Label.putValue("de", new String("Kein Bild"));
        I18n_image0Label.putValue("en_US", new String("no image"));
        I18n_image0Label.putValue("es_MX", new String("sin imagen"));
        I18n_image0Label.putValue("fr", new String("aucune image"));
        I18n_image0Label.putValue("it", new String("nessuna immagine"));
        I18n_image0Label.putValue("pt_BR", new String("nenh imagem"));
        I18n_image0Label.putValue("sv_SE", new String("ingen bild"));
        I18n_image0Label.putValue("pt_PT", new String("sem imagens"));
        I18n_image0Label.putValue("da_DK", new String("intet bill"));
        I18n_image0Label.putValue("fi_FI", new String("ei kuvaa"));
        I18n_image0Label.putValue("nb_NO", new String("ing. bild"));
        I18n_image0Label.putValue("nl_NL", new String("geen afbeelding"));
        I18n_image0Label.putValue("ru_RU",
                new String("\u043d\u0435\u0442 \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f"));

        I18n_referredByLabel.putValue("de", new String("Ueberweisender"));
        I18n_referredByLabel.putValue("en_US", new String("Referred by"));
        I18n_referredByLabel.putValue("es_MX", new String("M\u00c3\u00a9dico"));
        I18n_referredByLabel.putValue("fr", new String("M\u00c3\u00a9decin"));
        I18n_referredByLabel.putValue("it", new String("Medico ref."));
        I18n_referredByLabel.putValue("pt_BR", new String("Indicado por"));
        I18n_referredByLabel.putValue("sv_SE", new String("Ordinerad av"));
        I18n_referredByLabel.putValue("pt_PT", new String("Reencaminhado por "));
        I18n_referredByLabel.putValue("da_DK", new String("Referer. af"));
        I18n_referredByLabel.putValue("fi_FI", new String("L\u00c3\u00a4hett\u00c3\u00a4j\u00c3\u00a4"));
        I18n_referredByLabel.putValue("nb_NO", new String("Henv. av"));
        I18n_referredByLabel.putValue("nl_NL", new String("Verwezen door"));
        I18n_referredByLabel.putValue("ru_RU", new String("\u0421\u0441\u044b\u043b\u043a\u0430 \u043d\u0430"));

        I18n_bsptiLabel.putValue("de", new String("Blutunterdr\u00c3\u00bcckungszeit"));
        I18n_bsptiLabel.putValue("en_US", new String("Blood Null Time"));
        I18n_bsptiLabel.putValue("es_MX", new String("Tiempo de anulaci\u00c3\u00b3n de sangre"));
        I18n_bsptiLabel.putValue("fr", new String("Temps de suppression sang"));
        I18n_bsptiLabel.putValue("it", new String("Tempo soppr. sangue"));
        I18n_bsptiLabel.putValue("pt_BR", new String("Tempo de anula\u00c3\u00a7\u00c3\u00a3o de sangue"));
        I18n_bsptiLabel.putValue("sv_SE", new String("Nolltid f\u00c3\u00b6r blod"));
        I18n_bsptiLabel.putValue("pt_PT", new String("Hora Blood Null"));
        I18n_bsptiLabel.putValue("da_DK", new String("Blod nul-tid"));
        I18n_bsptiLabel.putValue("fi_FI", new String("Veri nolla-aika"));
        I18n_bsptiLabel.putValue("nb_NO", new String("Blodannull.tid"));
        I18n_bsptiLabel.putValue("nl_NL", new String("Bloed null-tijd"));
        I18n_bsptiLabel.putValue("ru_RU",
                new String("\u0412\u0440\u0435\u043c\u044f \u043f\u0443\u0441\u0442\u043e\u0433\u043e \u0437\u043d\u0430\u0447\u0435\u043d\u0438\u044f \u043a\u0440\u043e\u0432\u0438"));

        FreqDirTable.putValue("0", new String("v>"));
        FreqDirTable.putValue("1", new String("vV"));
        FreqDirTable.putValue("2", new String("v<"));
        FreqDirTable.putValue("3", new String("v^"));
        FreqDirTable.putValue("4", new String("v?"));

        I18n_month9.putValue("de_DE", new String("Sep"));
        I18n_month9.putValue("en_US", new String("Sep"));
        I18n_month9.putValue("es_MX", new String("sept"));
        I18n_month9.putValue("fr_FR", new String("sept"));
        I18n_month9.putValue("it_IT", new String("sett"));
        I18n_month9.putValue("pt_BR", new String("set"));
        I18n_month9.putValue("sv_SE", new String("Sep"));
        I18n_month9.putValue("pt_PT", new String("Set"));
        I18n_month9.putValue("da_DK", new String("Sep"));
        I18n_month9.putValue("fi_FI", new String("Syy"));
        I18n_month9.putValue("nb_NO", new String("Sep"));
        I18n_month9.putValue("nl_NL", new String("Sep"));
        I18n_month9.putValue("ru_RU", new String("\u0421\u0435\u043d\u0442."));

        I18n_degreeLabel.putValue("de", new String("Grad"));
        I18n_degreeLabel.putValue("en_US", new String("degrees"));
        I18n_degreeLabel.putValue("es_MX", new String("grados"));
        I18n_degreeLabel.putValue("fr", new String("degr\u00c3\u00a9s"));
        I18n_degreeLabel.putValue("it", new String("gradi"));
        I18n_degreeLabel.putValue("pt_BR", new String("graus"));
        I18n_degreeLabel.putValue("sv_SE", new String("grader"));
        I18n_degreeLabel.putValue("pt_PT", new String("graus"));
        I18n_degreeLabel.putValue("da_DK", new String("grader"));
        I18n_degreeLabel.putValue("fi_FI", new String("astetta"));
        I18n_degreeLabel.putValue("nb_NO", new String("grader"));
        I18n_degreeLabel.putValue("nl_NL", new String("graden"));
        I18n_degreeLabel.putValue("ru_RU", new String("\u0433\u0440\u0430\u0434\u0443\u0441\u044b"));

        I18n_patIdAbrv.putValue("de", new String("Pat.-ID"));
        I18n_patIdAbrv.putValue("en_US", new String("Pat. ID"));
        I18n_patIdAbrv.putValue("es_MX", new String("ID de pac."));
        I18n_patIdAbrv.putValue("fr", new String("ID Pat"));
        I18n_patIdAbrv.putValue("it", new String("ID Paz.te"));
        I18n_patIdAbrv.putValue("pt_BR", new String("ID Pac."));
        I18n_patIdAbrv.putValue("sv_SE", new String("Pat.-ID"));
        I18n_patIdAbrv.putValue("pt_PT", new String("Pat. ID"));
        I18n_patIdAbrv.putValue("da_DK", new String("Pat. id"));
        I18n_patIdAbrv.putValue("fi_FI", new String("Pot. ID"));
        I18n_patIdAbrv.putValue("nb_NO", new String("Pas. ID"));
        I18n_patIdAbrv.putValue("nl_NL", new String("Pat. ID"));
        I18n_patIdAbrv.putValue("ru_RU",
                new String("\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440 \u043f\u0430\u0446-\u0442\u0430"));

        I18n_supine.putValue("de", new String("R\u00c3\u00bccken"));
        I18n_supine.putValue("en_US", new String("Supine"));
        I18n_supine.putValue("es_MX", new String("Supino"));
        I18n_supine.putValue("fr", new String("Dos"));
        I18n_supine.putValue("it", new String("Supino"));
        I18n_supine.putValue("pt_BR", new String("Supino"));
        I18n_supine.putValue("sv_SE", new String("Ryggl\u00c3\u00a4ge"));
        I18n_supine.putValue("pt_PT", new String("Supino"));
        I18n_supine.putValue("da_DK", new String("Rygleje"));
        I18n_supine.putValue("fi_FI", new String("Makuu"));
        I18n_supine.putValue("nb_NO", new String("Ryggleie"));
        I18n_supine.putValue("nl_NL", new String("Supinum"));
        I18n_supine.putValue("ru_RU",
                new String("\u041b\u0435\u0436\u0430 \u043d\u0430 \u0441\u043f\u0438\u043d\u0435"));

        I18n_month8.putValue("de_DE", new String("Aug"));
        I18n_month8.putValue("en_US", new String("Aug"));
        I18n_month8.putValue("es_MX", new String("ago"));
        I18n_month8.putValue("fr_FR", new String("ao\u00c3\u00bbt"));
        I18n_month8.putValue("it_IT", new String("ago"));
        I18n_month8.putValue("pt_BR", new String("ago"));
        I18n_month8.putValue("sv_SE", new String("Aug"));
        I18n_month8.putValue("pt_PT", new String("Ago"));
        I18n_month8.putValue("da_DK", new String("Aug"));
        I18n_month8.putValue("fi_FI", new String("Elo"));
        I18n_month8.putValue("nb_NO", new String("Aug"));
        I18n_month8.putValue("nl_NL", new String("Aug"));
        I18n_month8.putValue("ru_RU", new String("\u0410\u0432\u0433."));

        I18n_month7.putValue("de_DE", new String("Juli"));
        I18n_month7.putValue("en_US", new String("Jul"));
        I18n_month7.putValue("es_MX", new String("jul"));
        I18n_month7.putValue("fr_FR", new String("juil"));
        I18n_month7.putValue("it_IT", new String("lug"));
        I18n_month7.putValue("pt_BR", new String("jul"));
        I18n_month7.putValue("sv_SE", new String("Jul"));
        I18n_month7.putValue("pt_PT", new String("Jul"));
        I18n_month7.putValue("da_DK", new String("Jul"));
        I18n_month7.putValue("fi_FI", new String("Hei"));
        I18n_month7.putValue("nb_NO", new String("Jul"));
        I18n_month7.putValue("nl_NL", new String("Jul"));
        I18n_month7.putValue("ru_RU", new String("\u0418\u044e\u043b\u044c"));

        ImageType.putValue("1", new String("PHA "));

        PSeq.putValue("0", new String("SE"));
        PSeq.putValue("1", new String("IR"));
        PSeq.putValue("2", new String("RM"));
        PSeq.putValue("3", new String(""));
        PSeq.putValue("4", new String("GR"));
        PSeq.putValue("5", new String("MPGR"));
        PSeq.putValue("6", new String("IR/s"));
        PSeq.putValue("7", new String("IR"));
        PSeq.putValue("8", new String("3D/GR"));
        PSeq.putValue("9", new String("Cine/GR"));
        PSeq.putValue("10", new String("SPGR"));
        PSeq.putValue("11", new String("SSFP"));
        PSeq.putValue("12", new String("TOF"));
        PSeq.putValue("13", new String("PC"));
        PSeq.putValue("14", new String("SPGR"));
        PSeq.putValue("15", new String("TOF/GR"));
        PSeq.putValue("16", new String("TOF/SPGR"));
        PSeq.putValue("17", new String("PC/GR"));
        PSeq.putValue("18", new String("PC/SPGR"));
        PSeq.putValue("19", new String("FSE"));
        PSeq.putValue("20", new String("FGR"));
        PSeq.putValue("21", new String("FMPGR"));
        PSeq.putValue("22", new String("FSPGR"));
        PSeq.putValue("23", new String("FMPSPGR"));
        PSeq.putValue("25", new String("MIXED"));
        PSeq.putValue("26", new String("FSEIR"));
        PSeq.putValue("27", new String("STEAM"));
        PSeq.putValue("28", new String("PRESS"));
        PSeq.putValue("29", new String("PROBE-P"));
        PSeq.putValue("30", new String("PROBE-S"));
        PSeq.putValue("31", new String("PRESS_CSI"));
        PSeq.putValue("32", new String("STEAM_CSI"));
        PSeq.putValue("33", new String("FID_CSI"));
        PSeq.putValue("34", new String("ECHO_CSI"));
        PSeq.putValue("35", new String("SPINECHO_CSI"));
        PSeq.putValue("45", new String("LOC"));
        PSeq.putValue("48", new String("LOC-FSE"));
        PSeq.putValue("49", new String("LSDI"));
        PSeq.putValue("55", new String("FRFSE-XL"));
        PSeq.putValue("56", new String("FSE-XL"));
        PSeq.putValue("57", new String("FIESTA"));
        PSeq.putValue("58", new String("T1flair"));
        PSeq.putValue("59", new String("T2flair"));
        PSeq.putValue("60", new String("FSEIR-XL"));
        PSeq.putValue("64", new String("FIESTA-C"));
        PSeq.putValue("65", new String("TRICKS"));
        PSeq.putValue("66", new String("VIBRANT"));
        PSeq.putValue("67", new String("LAVA"));
        PSeq.putValue("82", new String("EZstep"));
        PSeq.putValue("83", new String("LAVA-DE"));
        PSeq.putValue("84", new String("MX T2 BODY"));
        PSeq.putValue("85", new String("VIBRANT-DE"));

        I18n_month6.putValue("de_DE", new String("Juni"));
        I18n_month6.putValue("en_US", new String("Jun"));
        I18n_month6.putValue("es_MX", new String("jun"));
        I18n_month6.putValue("fr_FR", new String("juin"));
        I18n_month6.putValue("it_IT", new String("giu"));
        I18n_month6.putValue("pt_BR", new String("jun"));
        I18n_month6.putValue("sv_SE", new String("Jun"));
        I18n_month6.putValue("pt_PT", new String("Jun"));
        I18n_month6.putValue("da_DK", new String("Jun"));
        I18n_month6.putValue("fi_FI", new String("Kes"));
        I18n_month6.putValue("nb_NO", new String("Jun"));
        I18n_month6.putValue("nl_NL", new String("Jun"));
        I18n_month6.putValue("ru_RU", new String("\u0418\u044e\u043d\u044c"));

        I18n_radiologistByLabel.putValue("de", new String("Radiologe"));
        I18n_radiologistByLabel.putValue("en_US", new String("Radiologist"));
        I18n_radiologistByLabel.putValue("es_MX", new String("Radi\u00c3\u00b3logo"));
        I18n_radiologistByLabel.putValue("fr", new String("Radiologue"));
        I18n_radiologistByLabel.putValue("it", new String("Radiologo"));
        I18n_radiologistByLabel.putValue("pt_BR", new String("Radiologista"));
        I18n_radiologistByLabel.putValue("sv_SE", new String("Radiolog"));
        I18n_radiologistByLabel.putValue("pt_PT", new String("Radiologista"));
        I18n_radiologistByLabel.putValue("da_DK", new String("Radiolog"));
        I18n_radiologistByLabel.putValue("fi_FI", new String("Radiologi"));
        I18n_radiologistByLabel.putValue("nb_NO", new String("Radiolog"));
        I18n_radiologistByLabel.putValue("nl_NL", new String("Radioloog"));
        I18n_radiologistByLabel.putValue("ru_RU",
                new String("\u0420\u0435\u043d\u0442\u0433\u0435\u043d\u043e\u043b\u043e\u0433"));

        I18n_month5.putValue("de_DE", new String("Mai"));
        I18n_month5.putValue("en_US", new String("May"));
        I18n_month5.putValue("es_MX", new String("mayo"));
        I18n_month5.putValue("fr_FR", new String("mai"));
        I18n_month5.putValue("it_IT", new String("mag"));
        I18n_month5.putValue("pt_BR", new String("mai"));
        I18n_month5.putValue("sv_SE", new String("Maj"));
        I18n_month5.putValue("pt_PT", new String("Mai"));
        I18n_month5.putValue("da_DK", new String("Maj"));
        I18n_month5.putValue("fi_FI", new String("Tou"));
        I18n_month5.putValue("nb_NO", new String("Mai"));
        I18n_month5.putValue("nl_NL", new String("Mei"));
        I18n_month5.putValue("ru_RU", new String("\u041c\u0430\u0439"));

        I18n_month4.putValue("de_DE", new String("Apr"));
        I18n_month4.putValue("en_US", new String("Apr"));
        I18n_month4.putValue("es_MX", new String("abr"));
        I18n_month4.putValue("fr_FR", new String("avr"));
        I18n_month4.putValue("it_IT", new String("apr"));
        I18n_month4.putValue("pt_BR", new String("abr"));
        I18n_month4.putValue("sv_SE", new String("Apr"));
        I18n_month4.putValue("pt_PT", new String("Abr"));
        I18n_month4.putValue("da_DK", new String("Apr"));
        I18n_month4.putValue("fi_FI", new String("Huh"));
        I18n_month4.putValue("nb_NO", new String("Apr"));
        I18n_month4.putValue("nl_NL", new String("Apr"));
        I18n_month4.putValue("ru_RU", new String("\u0410\u043f\u0440."));

        I18n_month3.putValue("de_DE", new String("M\u00c3\u00a4rz"));
        I18n_month3.putValue("en_US", new String("Mar"));
        I18n_month3.putValue("es_MX", new String("mar"));
        I18n_month3.putValue("fr_FR", new String("mar"));
        I18n_month3.putValue("it_IT", new String("mar"));
        I18n_month3.putValue("pt_BR", new String("mar"));
        I18n_month3.putValue("sv_SE", new String("Mar"));
        I18n_month3.putValue("pt_PT", new String("Mar"));
        I18n_month3.putValue("da_DK", new String("Mar"));
        I18n_month3.putValue("fi_FI", new String("Maa"));
        I18n_month3.putValue("nb_NO", new String("Mar"));
        I18n_month3.putValue("nl_NL", new String("Mrt"));
        I18n_month3.putValue("ru_RU", new String("\u041c\u0430\u0440\u0442"));

        I18n_month2.putValue("de_DE", new String("Feb"));
        I18n_month2.putValue("en_US", new String("Feb"));
        I18n_month2.putValue("es_MX", new String("feb"));
        I18n_month2.putValue("fr_FR", new String("f\u00c3\u00a9v"));
        I18n_month2.putValue("it_IT", new String("feb"));
        I18n_month2.putValue("pt_BR", new String("fev"));
        I18n_month2.putValue("sv_SE", new String("Feb"));
        I18n_month2.putValue("pt_PT", new String("Fev"));
        I18n_month2.putValue("da_DK", new String("Feb"));
        I18n_month2.putValue("fi_FI", new String("Hel"));
        I18n_month2.putValue("nb_NO", new String("Feb"));
        I18n_month2.putValue("nl_NL", new String("Feb"));
        I18n_month2.putValue("ru_RU", new String("\u0424\u0435\u0432."));

        I18n_flipLabel.putValue("de", new String("Kipp"));
        I18n_flipLabel.putValue("en_US", new String("Flip"));
        I18n_flipLabel.putValue("es_MX", new String("Ang."));
        I18n_flipLabel.putValue("fr", new String("Basc"));
        I18n_flipLabel.putValue("it", new String("Rot"));
        I18n_flipLabel.putValue("pt_BR", new String("Vira"));
        I18n_flipLabel.putValue("sv_SE", new String("V\u00c3\u00a4nda"));
        I18n_flipLabel.putValue("pt_PT", new String("Girar"));
        I18n_flipLabel.putValue("da_DK", new String("Vend"));
        I18n_flipLabel.putValue("fi_FI", new String("K\u00c3\u00a4\u00c3\u00a4n"));
        I18n_flipLabel.putValue("nb_NO", new String("Vend"));
        I18n_flipLabel.putValue("nl_NL", new String("Kantelen"));
        I18n_flipLabel.putValue("ru_RU",
                new String("\u041f\u0435\u0440\u0435\u0432\u0435\u0440\u043d\u0443\u0442\u044c"));

        I18n_month1.putValue("de_DE", new String("Jan"));
        I18n_month1.putValue("en_US", new String("Jan"));
        I18n_month1.putValue("es_MX", new String("ene"));
        I18n_month1.putValue("fr_FR", new String("jan"));
        I18n_month1.putValue("it_IT", new String("gen"));
        I18n_month1.putValue("pt_BR", new String("jan"));
        I18n_month1.putValue("sv_SE", new String("Jan"));
        I18n_month1.putValue("pt_PT", new String("Jan"));
        I18n_month1.putValue("da_DK", new String("Jan"));
        I18n_month1.putValue("fi_FI", new String("Tam"));
        I18n_month1.putValue("nb_NO", new String("Jan"));
        I18n_month1.putValue("nl_NL", new String("Jan"));
        I18n_month1.putValue("ru_RU", new String("\u042f\u043d\u0432."));

        I18n_reqnumAbrv.putValue("de", new String("Aufn.nr."));
        I18n_reqnumAbrv.putValue("en_US", new String("Req. Number"));
        I18n_reqnumAbrv.putValue("es_MX", new String("N\u00c2\u00ba petic. de exam."));
        I18n_reqnumAbrv.putValue("fr", new String("N\u00c2\u00ba dem. exam."));
        I18n_reqnumAbrv.putValue("it", new String("N\u00c2\u00b0 richiesta"));
        I18n_reqnumAbrv.putValue("pt_BR", new String("N\u00c2\u00ba ped. exam."));
        I18n_reqnumAbrv.putValue("sv_SE", new String("Rek.-nummer"));
        I18n_reqnumAbrv.putValue("pt_PT", new String("Req. N\u00c3\u00bamero"));
        I18n_reqnumAbrv.putValue("da_DK", new String("Rek. nummer"));
        I18n_reqnumAbrv.putValue("fi_FI", new String("L\u00c3\u00a4h. numero"));
        I18n_reqnumAbrv.putValue("nb_NO", new String("Rekv.nummer"));
        I18n_reqnumAbrv.putValue("nl_NL", new String("Req. Nummer"));
        I18n_reqnumAbrv.putValue("ru_RU",
                new String("\u041d\u043e\u043c\u0435\u0440 \u0437\u0430\u044f\u0432\u043a\u0438"));

        I18n_resAbrv.putValue("de", new String("Aufl"));
        I18n_resAbrv.putValue("en_US", new String("Res"));
        I18n_resAbrv.putValue("es_MX", new String("Res"));
        I18n_resAbrv.putValue("fr", new String("Res"));
        I18n_resAbrv.putValue("it", new String("Ris"));
        I18n_resAbrv.putValue("pt_BR", new String("Res"));
        I18n_resAbrv.putValue("sv_SE", new String("Res"));
        I18n_resAbrv.putValue("pt_PT", new String("Res"));
        I18n_resAbrv.putValue("da_DK", new String("Res"));
        I18n_resAbrv.putValue("fi_FI", new String("Res"));
        I18n_resAbrv.putValue("nb_NO", new String("Res"));
        I18n_resAbrv.putValue("nl_NL", new String("Res"));
        I18n_resAbrv.putValue("ru_RU", new String("\u0420\u0430\u0437\u0440\u0435\u0448."));

        I18n_modalityAbrv.putValue("de", new String("Mod"));
        I18n_modalityAbrv.putValue("en_US", new String("Mod"));
        I18n_modalityAbrv.putValue("es_MX", new String("Moda"));
        I18n_modalityAbrv.putValue("fr", new String("Mod"));
        I18n_modalityAbrv.putValue("it", new String("Mod"));
        I18n_modalityAbrv.putValue("pt_BR", new String("Mod"));
        I18n_modalityAbrv.putValue("sv_SE", new String("Mod"));
        I18n_modalityAbrv.putValue("pt_PT", new String("Mod"));
        I18n_modalityAbrv.putValue("da_DK", new String("Mod"));
        I18n_modalityAbrv.putValue("fi_FI", new String("Mod"));
        I18n_modalityAbrv.putValue("nb_NO", new String("Mod"));
        I18n_modalityAbrv.putValue("nl_NL", new String("Mod"));
        I18n_modalityAbrv.putValue("ru_RU", new String("\u0420\u0435\u0436."));

        PrepPulse.putValue("1", new String("IR"));
        PrepPulse.putValue("2", new String("DE"));

        I18n_yesValue.putValue("de", new String("Ja"));
        I18n_yesValue.putValue("en_US", new String("Yes"));
        I18n_yesValue.putValue("es_MX", new String("S\u00c3\u00ad"));
        I18n_yesValue.putValue("fr", new String("Oui"));
        I18n_yesValue.putValue("it", new String("S\u00c3\u00ac"));
        I18n_yesValue.putValue("pt_BR", new String("Sim"));
        I18n_yesValue.putValue("sv_SE", new String("Ja"));
        I18n_yesValue.putValue("pt_PT", new String("Sim"));
        I18n_yesValue.putValue("da_DK", new String("Ja"));
        I18n_yesValue.putValue("fi_FI", new String("Kyll\u00c3\u00a4"));
        I18n_yesValue.putValue("nb_NO", new String("Ja"));
        I18n_yesValue.putValue("nl_NL", new String("Ja"));
        I18n_yesValue.putValue("ru_RU", new String("\u0414\u0430"));

        I18n_usecLabel.putValue("de", new String("\u00c2\u00b5s"));
        I18n_usecLabel.putValue("en_US", new String("usec"));
        I18n_usecLabel.putValue("es_MX", new String("grados"));
        I18n_usecLabel.putValue("fr", new String("\u00c2\u00b5s"));
        I18n_usecLabel.putValue("it", new String("\u00c2\u00b5sec"));
        I18n_usecLabel.putValue("pt_BR", new String("\u00c2\u00b5seg"));
        I18n_usecLabel.putValue("sv_SE", new String("usec"));
        I18n_usecLabel.putValue("pt_PT", new String("usec"));
        I18n_usecLabel.putValue("da_DK", new String("usek"));
        I18n_usecLabel.putValue("fi_FI", new String("us"));
        I18n_usecLabel.putValue("nb_NO", new String("usec"));
        I18n_usecLabel.putValue("nl_NL", new String("usec"));
        I18n_usecLabel.putValue("ru_RU", new String("\u043c\u043a\u0441"));

        I18n_seriesLabel.putValue("de", new String("Serien"));
        I18n_seriesLabel.putValue("en_US", new String("series"));
        I18n_seriesLabel.putValue("es_MX", new String("series"));
        I18n_seriesLabel.putValue("fr", new String("s\u00c3\u00a9ries"));
        I18n_seriesLabel.putValue("it", new String("serie"));
        I18n_seriesLabel.putValue("pt_BR", new String("s\u00c3\u00a9ries"));
        I18n_seriesLabel.putValue("sv_SE", new String("serier"));
        I18n_seriesLabel.putValue("pt_PT", new String("s\u00c3\u00a9rie"));
        I18n_seriesLabel.putValue("da_DK", new String("serie"));
        I18n_seriesLabel.putValue("fi_FI", new String("sarja"));
        I18n_seriesLabel.putValue("nb_NO", new String("serie"));
        I18n_seriesLabel.putValue("nl_NL", new String("serie"));
        I18n_seriesLabel.putValue("ru_RU", new String("\u0441\u0435\u0440\u0438\u044f"));

        lineSeparator.putValue("de", new String("| "));
        lineSeparator.putValue("en_US", new String("| "));
        lineSeparator.putValue("es_MX", new String("| "));
        lineSeparator.putValue("fr", new String("| "));
        lineSeparator.putValue("it", new String("| "));
        lineSeparator.putValue("pt_BR", new String("| "));
        lineSeparator.putValue("sv_SE", new String("| "));
        lineSeparator.putValue("pt_PT", new String("| "));
        lineSeparator.putValue("da_DK", new String("| "));
        lineSeparator.putValue("fi_FI", new String("| "));
        lineSeparator.putValue("nb_NO", new String("| "));
        lineSeparator.putValue("nl_NL", new String("| "));
        lineSeparator.putValue("ru_RU", new String("| "));

        I18n_ageLabel.putValue("de", new String("Alt."));
        I18n_ageLabel.putValue("en_US", new String("Age"));
        I18n_ageLabel.putValue("es_MX", new String("Edad"));
        I18n_ageLabel.putValue("fr", new String("Age"));
        I18n_ageLabel.putValue("it", new String("Et\u00c3\u00a0"));
        I18n_ageLabel.putValue("pt_BR", new String("Idade"));
        I18n_ageLabel.putValue("sv_SE", new String("\u00c3\u0085lder"));
        I18n_ageLabel.putValue("pt_PT", new String("Idade"));
        I18n_ageLabel.putValue("da_DK", new String("Alder"));
        I18n_ageLabel.putValue("fi_FI", new String("Ik\u00c3\u00a4"));
        I18n_ageLabel.putValue("nb_NO", new String("Alder"));
        I18n_ageLabel.putValue("nl_NL", new String("Leeftijd"));
        I18n_ageLabel.putValue("ru_RU", new String("\u0412\u043e\u0437\u0440\u0430\u0441\u0442"));

        I18n_weightLabel.putValue("de", new String("Gewicht"));
        I18n_weightLabel.putValue("en_US", new String("Weight"));
        I18n_weightLabel.putValue("es_MX", new String("Peso"));
        I18n_weightLabel.putValue("fr", new String("Poids"));
        I18n_weightLabel.putValue("it", new String("Peso"));
        I18n_weightLabel.putValue("pt_BR", new String("Peso"));
        I18n_weightLabel.putValue("sv_SE", new String("Vikt"));
        I18n_weightLabel.putValue("pt_PT", new String("Peso"));
        I18n_weightLabel.putValue("da_DK", new String("V\u00c3\u00a6gt"));
        I18n_weightLabel.putValue("fi_FI", new String("Paino"));
        I18n_weightLabel.putValue("nb_NO", new String("Vekt"));
        I18n_weightLabel.putValue("nl_NL", new String("Gewicht"));
        I18n_weightLabel.putValue("ru_RU", new String("\u0412\u0435\u0441"));

        Patian.putValue("1", new String("M"));
        Patian.putValue("2", new String("D"));
        Patian.putValue("3", new String("W"));

        I18n_image1Label.putValue("de", new String("Ein Bild"));
        I18n_image1Label.putValue("en_US", new String("one image"));
        I18n_image1Label.putValue("es_MX", new String("una imagen"));
        I18n_image1Label.putValue("fr", new String("une image"));
        I18n_image1Label.putValue("it", new String("un'immagine"));
        I18n_image1Label.putValue("pt_BR", new String("uma imagem"));
        I18n_image1Label.putValue("sv_SE", new String("en bild"));
        I18n_image1Label.putValue("pt_PT", new String("uma image"));
        I18n_image1Label.putValue("da_DK", new String("\u00c3\u00a9t billede"));
        I18n_image1Label.putValue("fi_FI", new String("1 kuva"));
        I18n_image1Label.putValue("nb_NO", new String("ett bilde"));
        I18n_image1Label.putValue("nl_NL", new String("\u00c3\u00a9\u00c3\u00a9n afbeelding"));
        I18n_image1Label.putValue("ru_RU",
                new String("\u043e\u0434\u043d\u043e \u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u0435"));

        I18n_patNameAbrv.putValue("de", new String("Pat.name"));
        I18n_patNameAbrv.putValue("en_US", new String("Pat. name"));
        I18n_patNameAbrv.putValue("es_MX", new String("Nombre pac."));
        I18n_patNameAbrv.putValue("fr", new String("Nom Pat"));
        I18n_patNameAbrv.putValue("it", new String("Nome Paz.te"));
        I18n_patNameAbrv.putValue("pt_BR", new String("Nome Pac."));
        I18n_patNameAbrv.putValue("sv_SE", new String("Pat.-namn"));
        I18n_patNameAbrv.putValue("pt_PT", new String("Pat. Nome"));
        I18n_patNameAbrv.putValue("da_DK", new String("Pat. Navn"));
        I18n_patNameAbrv.putValue("fi_FI", new String("Pot. nimi"));
        I18n_patNameAbrv.putValue("nb_NO", new String("Pas.navn"));
        I18n_patNameAbrv.putValue("nl_NL", new String("Pat. Naam"));
        I18n_patNameAbrv.putValue("ru_RU", new String("\u0418\u043c\u044f \u043f\u0430\u0446-\u0442\u0430"));

        I18n_ppsAbrv.putValue("de", new String("PPS"));
        I18n_ppsAbrv.putValue("en_US", new String("PPS"));
        I18n_ppsAbrv.putValue("es_MX", new String("PPS"));
        I18n_ppsAbrv.putValue("fr", new String("PPS"));
        I18n_ppsAbrv.putValue("it", new String("PPS"));
        I18n_ppsAbrv.putValue("pt_BR", new String("PPS"));
        I18n_ppsAbrv.putValue("sv_SE", new String("PPS"));
        I18n_ppsAbrv.putValue("pt_PT", new String("PPS"));
        I18n_ppsAbrv.putValue("da_DK", new String("PPS"));
        I18n_ppsAbrv.putValue("fi_FI", new String("PPS"));
        I18n_ppsAbrv.putValue("nb_NO", new String("PPS"));
        I18n_ppsAbrv.putValue("nl_NL", new String("PPS"));
        I18n_ppsAbrv.putValue("ru_RU",
                new String("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u043d\u044b\u0439 \u0448\u0430\u0433 \u043f\u0440\u043e\u0446\u0435\u0434\u0443\u0440\u044b"));

        I18n_tagfaLabel.putValue("de", new String("Musterbezogener Rotationswinkel"));
        I18n_tagfaLabel.putValue("en_US", new String("Tag Flip Angle"));
        I18n_tagfaLabel.putValue("es_MX", new String("Grado de angulaci\u00c3\u00b3n de marca"));
        I18n_tagfaLabel.putValue("fr", new String("Angle de rotation rep\u00c3\u00a8res"));
        I18n_tagfaLabel.putValue("it", new String("Flip angle del rif."));
        I18n_tagfaLabel.putValue("pt_BR", new String("\u00c3\u0082ngulo de desvio da marca"));
        I18n_tagfaLabel.putValue("sv_SE", new String("Tagga flipvinkel"));
        I18n_tagfaLabel.putValue("pt_PT", new String("\u00c3\u0082ngulo de invers\u00c3\u00a3o da etiqueta "));
        I18n_tagfaLabel.putValue("da_DK", new String("M\u00c3\u00a6r.vendVink"));
        I18n_tagfaLabel.putValue("fi_FI", new String("Tag k\u00c3\u00a4\u00c3\u00a4nt\u00c3\u00b6kul"));
        I18n_tagfaLabel.putValue("nb_NO", new String("Mrklapp, vend.vink"));
        I18n_tagfaLabel.putValue("nl_NL", new String("Kantelhoek Tag "));
        I18n_tagfaLabel.putValue("ru_RU",
                new String("\u0423\u0433\u043e\u043b \u043f\u0435\u0440\u0435\u0432\u043e\u0440\u043e\u0442\u0430 \u0442\u0435\u0433\u0430"));

        TableMonth.putValue("Jan", new String("01"));
        TableMonth.putValue("Feb", new String("02"));
        TableMonth.putValue("Mar", new String("03"));
        TableMonth.putValue("Apr", new String("04"));
        TableMonth.putValue("May", new String("05"));
        TableMonth.putValue("Jun", new String("06"));
        TableMonth.putValue("Jul", new String("07"));
        TableMonth.putValue("Aug", new String("08"));
        TableMonth.putValue("Sep", new String("09"));
        TableMonth.putValue("Oct", new String("10"));
        TableMonth.putValue("Nov", new String("11"));
        TableMonth.putValue("Dec", new String("12"));

        I18n_examLabel.putValue("de", new String("Unters."));
        I18n_examLabel.putValue("en_US", new String("Exam"));
        I18n_examLabel.putValue("es_MX", new String("Examen"));
        I18n_examLabel.putValue("fr", new String("Examen"));
        I18n_examLabel.putValue("it", new String("Esame"));
        I18n_examLabel.putValue("pt_BR", new String("Exame"));
        I18n_examLabel.putValue("sv_SE", new String("Unders\u00c3\u00b6kning"));
        I18n_examLabel.putValue("pt_PT", new String("Exame"));
        I18n_examLabel.putValue("da_DK", new String("Unds."));
        I18n_examLabel.putValue("fi_FI", new String("Tutk"));
        I18n_examLabel.putValue("nb_NO", new String("Unders\u00c3\u00b8k."));
        I18n_examLabel.putValue("nl_NL", new String("Onderzoek"));
        I18n_examLabel.putValue("ru_RU",
                new String("\u0418\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u0435"));

        I18n_examination0Label.putValue("de", new String("Keine Unters."));
        I18n_examination0Label.putValue("en_US", new String("no examination"));
        I18n_examination0Label.putValue("es_MX", new String("sin examen"));
        I18n_examination0Label.putValue("fr", new String("aucun examen"));
        I18n_examination0Label.putValue("it", new String("nessun esame"));
        I18n_examination0Label.putValue("pt_BR", new String("nenhum exame"));
        I18n_examination0Label.putValue("sv_SE", new String("ingen unders\u00c3\u00b6kning"));
        I18n_examination0Label.putValue("pt_PT", new String("sem exames"));
        I18n_examination0Label.putValue("da_DK", new String("ingen unders."));
        I18n_examination0Label.putValue("fi_FI", new String("tutk. lkm."));
        I18n_examination0Label.putValue("nb_NO", new String("ingen unders\u00c3\u00b8k."));
        I18n_examination0Label.putValue("nl_NL", new String("geen onderzoek"));
        I18n_examination0Label.putValue("ru_RU",
                new String("\u043d\u0435\u0442 \u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u044f"));

        I18n_tagorLabel.putValue("de", new String("Musterausrichtung"));
        I18n_tagorLabel.putValue("en_US", new String("Tag Orientation"));
        I18n_tagorLabel.putValue("es_MX", new String("Orientaci\u00c3\u00b3n de marca"));
        I18n_tagorLabel.putValue("fr", new String("Orientation rep\u00c3\u00a8res"));
        I18n_tagorLabel.putValue("it", new String("Orientazione del rif."));
        I18n_tagorLabel.putValue("pt_BR", new String("Orienta\u00c3\u00a7\u00c3\u00a3o da marca"));
        I18n_tagorLabel.putValue("sv_SE", new String("Tagga orientering"));
        I18n_tagorLabel.putValue("pt_PT", new String("Orienta\u00c3\u00a7\u00c3\u00a3o da etiqueta"));
        I18n_tagorLabel.putValue("da_DK", new String("M\u00c3\u00a6rkeretning"));
        I18n_tagorLabel.putValue("fi_FI", new String("Tag suunta"));
        I18n_tagorLabel.putValue("nb_NO", new String("Merkelapp, retn"));
        I18n_tagorLabel.putValue("nl_NL", new String("Tagori\u00c3\u00abntatie"));
        I18n_tagorLabel.putValue("ru_RU",
                new String("\u041e\u0440\u0438\u0435\u043d\u0442\u0430\u0446\u0438\u044f \u0442\u0435\u0433\u0430"));

        I18n_fieldOfViewAbrv.putValue("de", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("en_US", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("es_MX", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("fr", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("it", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("pt_BR", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("sv_SE", new String("Bildf\u00c3\u00a4lt (FOV)"));
        I18n_fieldOfViewAbrv.putValue("pt_PT", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("da_DK", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("fi_FI", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("nb_NO", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("nl_NL", new String("FOV"));
        I18n_fieldOfViewAbrv.putValue("ru_RU",
                new String("\u041f\u043e\u043b\u0435 \u0437\u0440\u0435\u043d\u0438\u044f"));

        I18n_landmarkLabel.putValue("de", new String("Ref.marke"));
        I18n_landmarkLabel.putValue("en_US", new String("Landmark"));
        I18n_landmarkLabel.putValue("es_MX", new String("Centraje"));
        I18n_landmarkLabel.putValue("fr", new String("Rep\u00c3\u00a8re"));
        I18n_landmarkLabel.putValue("it", new String("Marcatura"));
        I18n_landmarkLabel.putValue("pt_BR", new String("Marca\u00c3\u00a7\u00c3\u00a3o"));
        I18n_landmarkLabel.putValue("sv_SE", new String("Riktm\u00c3\u00a4rke"));
        I18n_landmarkLabel.putValue("pt_PT", new String("Marco"));
        I18n_landmarkLabel.putValue("da_DK", new String("Landmark"));
        I18n_landmarkLabel.putValue("fi_FI", new String("Rajamerk"));
        I18n_landmarkLabel.putValue("nb_NO", new String("Orient.mrk"));
        I18n_landmarkLabel.putValue("nl_NL", new String("Ori\u00c3\u00abntatiepunt"));
        I18n_landmarkLabel.putValue("ru_RU", new String("\u041e\u0440\u0438\u0435\u043d\u0442\u0438\u0440"));

        I18n_gantryAbrv.putValue("de", new String("Gntry"));
        I18n_gantryAbrv.putValue("en_US", new String("Gntry"));
        I18n_gantryAbrv.putValue("es_MX", new String("Esta."));
        I18n_gantryAbrv.putValue("fr", new String("Statf"));
        I18n_gantryAbrv.putValue("it", new String("G.try"));
        I18n_gantryAbrv.putValue("pt_BR", new String("Gntry"));
        I18n_gantryAbrv.putValue("sv_SE", new String("Gntry"));
        I18n_gantryAbrv.putValue("pt_PT", new String("Entrada"));
        I18n_gantryAbrv.putValue("da_DK", new String("Gntri"));
        I18n_gantryAbrv.putValue("fi_FI", new String("Gntry"));
        I18n_gantryAbrv.putValue("nb_NO", new String("Gntry"));
        I18n_gantryAbrv.putValue("nl_NL", new String("Gntry"));
        I18n_gantryAbrv.putValue("ru_RU", new String("\u0413\u0435\u043d\u0442\u0440\u0438"));

        I18n_imgAbrv.putValue("de", new String("Bild"));
        I18n_imgAbrv.putValue("en_US", new String("Img"));
        I18n_imgAbrv.putValue("es_MX", new String("Img"));
        I18n_imgAbrv.putValue("fr", new String("Imge"));
        I18n_imgAbrv.putValue("it", new String("Img"));
        I18n_imgAbrv.putValue("pt_BR", new String("Imag"));
        I18n_imgAbrv.putValue("sv_SE", new String("Bild"));
        I18n_imgAbrv.putValue("pt_PT", new String("Img"));
        I18n_imgAbrv.putValue("da_DK", new String("Img"));
        I18n_imgAbrv.putValue("fi_FI", new String("Img"));
        I18n_imgAbrv.putValue("nb_NO", new String("Bld"));
        I18n_imgAbrv.putValue("nl_NL", new String("Img"));
        I18n_imgAbrv.putValue("ru_RU", new String("\u0418\u0437\u043e\u0431\u0440."));

        I18n_front.putValue("de", new String("Vorne"));
        I18n_front.putValue("en_US", new String("front"));
        I18n_front.putValue("es_MX", new String("al frente"));
        I18n_front.putValue("fr", new String("frontale"));
        I18n_front.putValue("it", new String("frontale"));
        I18n_front.putValue("pt_BR", new String("frontal"));
        I18n_front.putValue("sv_SE", new String("fram"));
        I18n_front.putValue("pt_PT", new String("frente"));
        I18n_front.putValue("da_DK", new String("front"));
        I18n_front.putValue("fi_FI", new String("etu"));
        I18n_front.putValue("nb_NO", new String("front"));
        I18n_front.putValue("nl_NL", new String("voorkant"));
        I18n_front.putValue("ru_RU", new String("\u0441\u043f\u0435\u0440\u0435\u0434\u0438"));

        I18n_nameLabel.putValue("de", new String("Name"));
        I18n_nameLabel.putValue("en_US", new String("Name"));
        I18n_nameLabel.putValue("es_MX", new String("Nombre"));
        I18n_nameLabel.putValue("fr", new String("Nom"));
        I18n_nameLabel.putValue("it", new String("Nome"));
        I18n_nameLabel.putValue("pt_BR", new String("Nome"));
        I18n_nameLabel.putValue("sv_SE", new String("Namn"));
        I18n_nameLabel.putValue("pt_PT", new String("Nome"));
        I18n_nameLabel.putValue("da_DK", new String("Navn"));
        I18n_nameLabel.putValue("fi_FI", new String("Nimi"));
        I18n_nameLabel.putValue("nb_NO", new String("Navn"));
        I18n_nameLabel.putValue("nl_NL", new String("Naam"));
        I18n_nameLabel.putValue("ru_RU", new String("\u0418\u043c\u044f"));

        I18n_seriesDescriptionLabel.putValue("de", new String("Serienbeschreibung"));
        I18n_seriesDescriptionLabel.putValue("en_US", new String("Series description"));
        I18n_seriesDescriptionLabel.putValue("es_MX", new String("Descrip. de serie"));
        I18n_seriesDescriptionLabel.putValue("fr", new String("Description s\u00c3\u00a9rie"));
        I18n_seriesDescriptionLabel.putValue("it", new String("Descrizione serie"));
        I18n_seriesDescriptionLabel.putValue("pt_BR", new String("Descri\u00c3\u00a7\u00c3\u00a3o de s\u00c3\u00a9rie"));
        I18n_seriesDescriptionLabel.putValue("sv_SE", new String("Seriebeskrivning"));
        I18n_seriesDescriptionLabel.putValue("pt_PT", new String("Descri\u00c3\u00a7\u00c3\u00a3o da s\u00c3\u00a9rie"));
        I18n_seriesDescriptionLabel.putValue("da_DK", new String("Seriebeskrivelse"));
        I18n_seriesDescriptionLabel.putValue("fi_FI", new String("Sarjan kuvaus"));
        I18n_seriesDescriptionLabel.putValue("nb_NO", new String("Seriebeskrivelse"));
        I18n_seriesDescriptionLabel.putValue("nl_NL", new String("Seriebeschrijving"));
        I18n_seriesDescriptionLabel.putValue("ru_RU",
                new String("\u041e\u043f\u0438\u0441\u0430\u043d\u0438\u0435 \u0441\u0435\u0440\u0438\u0438"));

        I18n_matrixAbrv.putValue("de", new String("Matrx"));
        I18n_matrixAbrv.putValue("en_US", new String("Matrx"));
        I18n_matrixAbrv.putValue("es_MX", new String("Matrz"));
        I18n_matrixAbrv.putValue("fr", new String("Matrc"));
        I18n_matrixAbrv.putValue("it", new String("Mt.ce"));
        I18n_matrixAbrv.putValue("pt_BR", new String("Matrx"));
        I18n_matrixAbrv.putValue("sv_SE", new String("Matris"));
        I18n_matrixAbrv.putValue("pt_PT", new String("Matrx"));
        I18n_matrixAbrv.putValue("da_DK", new String("Matrx"));
        I18n_matrixAbrv.putValue("fi_FI", new String("Matr."));
        I18n_matrixAbrv.putValue("nb_NO", new String("Matr"));
        I18n_matrixAbrv.putValue("nl_NL", new String("Matrx"));
        I18n_matrixAbrv.putValue("ru_RU", new String("\u041c\u0430\u0442\u0440."));

        MachineType.putValue("0", new String("Foreign"));
        MachineType.putValue("1", new String("Genesis image"));
        MachineType.putValue("2", new String("HPS1440"));
        MachineType.putValue("3", new String("TDS 2010"));
        MachineType.putValue("4", new String("TDS 2020"));
        MachineType.putValue("5", new String("TDS 2060"));
        MachineType.putValue("6", new String("Signa"));
        MachineType.putValue("7", new String("CT9800"));
        MachineType.putValue("8", new String("CT9800 Q"));
        MachineType.putValue("9", new String("CT9800 QHL"));
        MachineType.putValue("10", new String("EMI_9800"));
        MachineType.putValue("11", new String("CT_8800_9800"));
        MachineType.putValue("12", new String("CT9600"));
        MachineType.putValue("13", new String("CT HiLight Adv"));
        MachineType.putValue("14", new String("CT HiSpeed Adv"));
        MachineType.putValue("15", new String("CT HiSpeed Adv VX"));
        MachineType.putValue("16", new String("RESONA"));
        MachineType.putValue("17", new String("VECTRA"));
        MachineType.putValue("18", new String("MR MAX"));
        MachineType.putValue("19", new String("CTMAX"));
        MachineType.putValue("20", new String("CTPACE"));
        MachineType.putValue("21", new String("CTSYTEC 2000"));
        MachineType.putValue("22", new String("CTSYTEC 3000"));
        MachineType.putValue("23", new String("CTSYTEC 4000"));
        MachineType.putValue("24", new String("CTSYTEC 6000"));
        MachineType.putValue("25", new String("CTSYTEC 8000"));
        MachineType.putValue("26", new String("CT HiSpeed Adv"));
        MachineType.putValue("27", new String("SIGNA PERFORMANCE PLUS"));
        MachineType.putValue("28", new String("SIGNA ADVANTAGE"));
        MachineType.putValue("29", new String("RESONA PLUS"));
        MachineType.putValue("30", new String("MR MAX PLUS"));
        MachineType.putValue("31", new String("MR MAX COMPACT"));
        MachineType.putValue("32", new String("MRVECTRA"));
        MachineType.putValue("33", new String("SIERRA"));
        MachineType.putValue("34", new String("CT HiSpeed Adv"));
        MachineType.putValue("35", new String("CT HiSpeed Adv"));
        MachineType.putValue("36", new String("VENDOR PRODUCT"));
        MachineType.putValue("37", new String("NON VENDOR PRODUCT"));
        MachineType.putValue("38", new String("HiSpeed CT/i"));
        MachineType.putValue("39", new String("SIGNA VMX"));
        MachineType.putValue("40", new String("SIGNA LIGHTNING"));

        SerieType.putValue("1", new String("PROSP"));
        SerieType.putValue("2", new String("RETRO"));
        SerieType.putValue("3", new String("SCOUT"));
        SerieType.putValue("4", new String("RFMT"));
        SerieType.putValue("5", new String("SSAVE"));
        SerieType.putValue("6", new String("XENON"));
        SerieType.putValue("7", new String("3D"));
        SerieType.putValue("8", new String("SERV"));
        SerieType.putValue("9", new String("PJN"));
        SerieType.putValue("21", new String("COMB"));
        SerieType.putValue("22", new String("PROC"));
        SerieType.putValue("40", new String("CTINT"));

        I18n_rtpointLabel.putValue("de", new String("Atemausl\u00c3\u00b6sungspunkt"));
        I18n_rtpointLabel.putValue("en_US", new String("Respiratory Gating Trigger Point"));
        I18n_rtpointLabel.putValue("es_MX", new String("Punto de disparo de sincro. respiratoria"));
        I18n_rtpointLabel.putValue("fr", new String("Point de d\u00c3\u00a9clenchement de synchro respiratoire"));
        I18n_rtpointLabel.putValue("it", new String("Punto di azionamento gating respiratorio"));
        I18n_rtpointLabel.putValue("pt_BR",
                new String("Ponto de disparo de sincroniza\u00c3\u00a7\u00c3\u00a3o respirat\u00c3\u00b3ria"));
        I18n_rtpointLabel.putValue("sv_SE", new String("Respiratorisk triggnings-/aktiveringspunkt"));
        I18n_rtpointLabel.putValue("pt_PT", new String("Ponto de disparo de portagem respirat\u00c3\u00b3ria "));
        I18n_rtpointLabel.putValue("da_DK", new String("Punkt for resp. gating udl\u00c3\u00b8ser"));
        I18n_rtpointLabel.putValue("fi_FI", new String("Hengitystie-Gating laukaisupiste"));
        I18n_rtpointLabel.putValue("nb_NO", new String("Respiratory Gating Trigger-pkt"));
        I18n_rtpointLabel.putValue("nl_NL", new String("Respiratory Gating Trigger Point"));
        I18n_rtpointLabel.putValue("ru_RU",
                new String("\u0422\u043e\u0447\u043a\u0430 \u0441\u0438\u043d\u0445\u0440\u043e\u043d\u0438\u0437\u0430\u0446\u0438\u0438 \u043f\u043e \u0434\u044b\u0445\u0430\u043d\u0438\u044e"));

        I18n_archiveAbrv.putValue("de", new String("A"));
        I18n_archiveAbrv.putValue("en_US", new String("A"));
        I18n_archiveAbrv.putValue("es_MX", new String("A"));
        I18n_archiveAbrv.putValue("fr", new String("A"));
        I18n_archiveAbrv.putValue("it", new String("A"));
        I18n_archiveAbrv.putValue("pt_BR", new String("A"));
        I18n_archiveAbrv.putValue("sv_SE", new String("A"));
        I18n_archiveAbrv.putValue("pt_PT", new String("A"));
        I18n_archiveAbrv.putValue("da_DK", new String("A"));
        I18n_archiveAbrv.putValue("fi_FI", new String("A"));
        I18n_archiveAbrv.putValue("nb_NO", new String("A"));
        I18n_archiveAbrv.putValue("nl_NL", new String("A"));
        I18n_archiveAbrv.putValue("ru_RU", new String("A"));

        FlipPossibilities.putValue("0F", new String("LR"));
        FlipPossibilities.putValue("90F", new String("LR"));
        FlipPossibilities.putValue("180F", new String("TB"));
        FlipPossibilities.putValue("270F", new String("TB"));

        I18n_dateLabel.putValue("de", new String("Datum"));
        I18n_dateLabel.putValue("en_US", new String("Date"));
        I18n_dateLabel.putValue("es_MX", new String("Fecha"));
        I18n_dateLabel.putValue("fr", new String("Date"));
        I18n_dateLabel.putValue("it", new String("Data"));
        I18n_dateLabel.putValue("pt_BR", new String("Data"));
        I18n_dateLabel.putValue("sv_SE", new String("Datum"));
        I18n_dateLabel.putValue("pt_PT", new String("Data"));
        I18n_dateLabel.putValue("da_DK", new String("Dato"));
        I18n_dateLabel.putValue("fi_FI", new String("Pvm"));
        I18n_dateLabel.putValue("nb_NO", new String("Dato"));
        I18n_dateLabel.putValue("nl_NL", new String("Datum"));
        I18n_dateLabel.putValue("ru_RU", new String("\u0414\u0430\u0442\u0430"));

        RotatePossibilities.putValue("90", new String("90"));
        RotatePossibilities.putValue("180", new String("180"));
        RotatePossibilities.putValue("270", new String("270"));
        RotatePossibilities.putValue("90F", new String("90"));
        RotatePossibilities.putValue("270F", new String("90"));

        Position.putValue("1", new String("Supine"));
        Position.putValue("2", new String("Prone"));
        Position.putValue("4", new String("Decubitus Left"));
        Position.putValue("8", new String("Decubitus Right"));

        I18n_numberAbrv.putValue("de", new String("Nr."));
        I18n_numberAbrv.putValue("en_US", new String("Nb"));
        I18n_numberAbrv.putValue("es_MX", new String("N\u00c2\u00ba"));
        I18n_numberAbrv.putValue("fr", new String("Nb"));
        I18n_numberAbrv.putValue("it", new String("N."));
        I18n_numberAbrv.putValue("pt_BR", new String("N\u00c2\u00ba"));
        I18n_numberAbrv.putValue("sv_SE", new String("Nb"));
        I18n_numberAbrv.putValue("pt_PT", new String("Nb"));
        I18n_numberAbrv.putValue("da_DK", new String("Nb"));
        I18n_numberAbrv.putValue("fi_FI", new String("Nb"));
        I18n_numberAbrv.putValue("nb_NO", new String("Nb"));
        I18n_numberAbrv.putValue("nl_NL", new String("Nb"));
        I18n_numberAbrv.putValue("ru_RU", new String("\u041a\u043e\u043b-\u0432\u043e"));

        I18n_examination1Label.putValue("de", new String("Eine Unters."));
        I18n_examination1Label.putValue("en_US", new String("one examination"));
        I18n_examination1Label.putValue("es_MX", new String("un examen"));
        I18n_examination1Label.putValue("fr", new String("un examen"));
        I18n_examination1Label.putValue("it", new String("un esame"));
        I18n_examination1Label.putValue("pt_BR", new String("um exame"));
        I18n_examination1Label.putValue("sv_SE", new String("en unders\u00c3\u00b6kning"));
        I18n_examination1Label.putValue("pt_PT", new String("um exame"));
        I18n_examination1Label.putValue("da_DK", new String("\u00c3\u00a9n unders\u00c3\u00b8gel."));
        I18n_examination1Label.putValue("fi_FI", new String("yksi tutkimus"));
        I18n_examination1Label.putValue("nb_NO", new String("en unders\u00c3\u00b8kelse"));
        I18n_examination1Label.putValue("nl_NL", new String("\u00c3\u00a9\u00c3\u00a9n onderzoek"));
        I18n_examination1Label.putValue("ru_RU",
                new String("\u043e\u0434\u043d\u043e \u0438\u0441\u0441\u043b\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u0435"));

        I18n_tagLabel.putValue("de", new String("Muster"));
        I18n_tagLabel.putValue("en_US", new String("Tag"));
        I18n_tagLabel.putValue("es_MX", new String("Marca"));
        I18n_tagLabel.putValue("fr", new String("Rep\u00c3\u00a8res"));
        I18n_tagLabel.putValue("it", new String("Rif."));
        I18n_tagLabel.putValue("pt_BR", new String("Marca"));
        I18n_tagLabel.putValue("sv_SE", new String("Tagga"));
        I18n_tagLabel.putValue("pt_PT", new String("Etiqueta"));
        I18n_tagLabel.putValue("da_DK", new String("M\u00c3\u00a6r"));
        I18n_tagLabel.putValue("fi_FI", new String("Tag"));
        I18n_tagLabel.putValue("nb_NO", new String("Mrklapp"));
        I18n_tagLabel.putValue("nl_NL", new String("Tag"));
        I18n_tagLabel.putValue("ru_RU", new String("\u0422\u0435\u0433"));

        I18n_locationAbrv.putValue("de", new String("Pos."));
        I18n_locationAbrv.putValue("en_US", new String("Loc"));
        I18n_locationAbrv.putValue("es_MX", new String("Ubic."));
        I18n_locationAbrv.putValue("fr", new String("Emp"));
        I18n_locationAbrv.putValue("it", new String("Pos"));
        I18n_locationAbrv.putValue("pt_BR", new String("Loc"));
        I18n_locationAbrv.putValue("sv_SE", new String("Plats"));
        I18n_locationAbrv.putValue("pt_PT", new String("Loc"));
        I18n_locationAbrv.putValue("da_DK", new String("Loc"));
        I18n_locationAbrv.putValue("fi_FI", new String("Sij"));
        I18n_locationAbrv.putValue("nb_NO", new String("Lok"));
        I18n_locationAbrv.putValue("nl_NL", new String("Loc"));
        I18n_locationAbrv.putValue("ru_RU", new String("\u041f\u043e\u043b\u043e\u0436."));

        I18n_imgMatrxAbrv.putValue("de", new String("Bildmatrix"));
        I18n_imgMatrxAbrv.putValue("en_US", new String("Img Matrx"));
        I18n_imgMatrxAbrv.putValue("es_MX", new String("Matriz img."));
        I18n_imgMatrxAbrv.putValue("fr", new String("Matrice Imge"));
        I18n_imgMatrxAbrv.putValue("it", new String("Mat.ce Im"));
        I18n_imgMatrxAbrv.putValue("pt_BR", new String("Matriz Imag"));
        I18n_imgMatrxAbrv.putValue("sv_SE", new String("Bildmatris"));
        I18n_imgMatrxAbrv.putValue("pt_PT", new String("Img Matrx"));
        I18n_imgMatrxAbrv.putValue("da_DK", new String("Img Matrx"));
        I18n_imgMatrxAbrv.putValue("fi_FI", new String("Img matr."));
        I18n_imgMatrxAbrv.putValue("nb_NO", new String("Img Matrx"));
        I18n_imgMatrxAbrv.putValue("nl_NL", new String("Img Matrx"));
        I18n_imgMatrxAbrv.putValue("ru_RU",
                new String("\u041c\u0430\u0442\u0440\u0438\u0446\u0430 \u0438\u0437\u043e\u0431\u0440."));

        I18n_imgCenterAbrv.putValue("de", new String("Bd.ztr"));
        I18n_imgCenterAbrv.putValue("en_US", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("es_MX", new String("Ctr im"));
        I18n_imgCenterAbrv.putValue("fr", new String("Ctr Im"));
        I18n_imgCenterAbrv.putValue("it", new String("Cnt Im"));
        I18n_imgCenterAbrv.putValue("pt_BR", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("sv_SE", new String("Bildctr"));
        I18n_imgCenterAbrv.putValue("pt_PT", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("da_DK", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("fi_FI", new String("Im kes"));
        I18n_imgCenterAbrv.putValue("nb_NO", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("nl_NL", new String("Im Ctr"));
        I18n_imgCenterAbrv.putValue("ru_RU", new String("\u0418\u0437\u043e\u0431\u0440. Ctr"));

        I18n_seriesAbrv.putValue("de", new String("Serie"));
        I18n_seriesAbrv.putValue("en_US", new String("Ser"));
        I18n_seriesAbrv.putValue("es_MX", new String("Ser"));
        I18n_seriesAbrv.putValue("fr", new String("S\u00c3\u00a9r"));
        I18n_seriesAbrv.putValue("it", new String("Ser"));
        I18n_seriesAbrv.putValue("pt_BR", new String("S\u00c3\u00a9r"));
        I18n_seriesAbrv.putValue("sv_SE", new String("Ser"));
        I18n_seriesAbrv.putValue("pt_PT", new String("Ser"));
        I18n_seriesAbrv.putValue("da_DK", new String("Ser"));
        I18n_seriesAbrv.putValue("fi_FI", new String("Sar"));
        I18n_seriesAbrv.putValue("nb_NO", new String("Ser"));
        I18n_seriesAbrv.putValue("nl_NL", new String("Ser"));
        I18n_seriesAbrv.putValue("ru_RU", new String("\u0421\u0435\u0440."));

        I18n_triggerDelayAbrv.putValue("de", new String("VERZ\u00c3\u0096G"));
        I18n_triggerDelayAbrv.putValue("en_US", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("es_MX", new String("PLZDIS"));
        I18n_triggerDelayAbrv.putValue("fr", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("it", new String("RITSIN"));
        I18n_triggerDelayAbrv.putValue("pt_BR", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("sv_SE", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("pt_PT", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("da_DK", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("fi_FI", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("nb_NO", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("nl_NL", new String("TDEL"));
        I18n_triggerDelayAbrv.putValue("ru_RU",
                new String("\u0417\u0430\u0434\u0435\u0440\u0436\u043a\u0430 \u0432\u0440\u0435\u043c\u0435\u043d\u0438"));

        I18n_numExitationsAbrv.putValue("de", new String("NEX"));
        I18n_numExitationsAbrv.putValue("en_US", new String("NEX"));
        I18n_numExitationsAbrv.putValue("es_MX", new String("NEX"));
        I18n_numExitationsAbrv.putValue("fr", new String("NEX"));
        I18n_numExitationsAbrv.putValue("it", new String("NEX"));
        I18n_numExitationsAbrv.putValue("pt_BR", new String("NEX"));
        I18n_numExitationsAbrv.putValue("sv_SE", new String("NEX"));
        I18n_numExitationsAbrv.putValue("pt_PT", new String("NEX"));
        I18n_numExitationsAbrv.putValue("da_DK", new String("NEX"));
        I18n_numExitationsAbrv.putValue("fi_FI", new String("NEX"));
        I18n_numExitationsAbrv.putValue("nb_NO", new String("NEX"));
        I18n_numExitationsAbrv.putValue("nl_NL", new String("NEX"));
        I18n_numExitationsAbrv.putValue("ru_RU",
                new String("\u0427\u0438\u0441\u043b\u043e \u0432\u043e\u0437\u0431\u0443\u0436\u0434\u0435\u043d\u0438\u0439"));

        I18n_scoutRangeLabel.putValue("de", new String("Scout-Bereich"));
        I18n_scoutRangeLabel.putValue("en_US", new String("Scout range"));
        I18n_scoutRangeLabel.putValue("es_MX", new String("Rango scout"));
        I18n_scoutRangeLabel.putValue("fr", new String("Limites Scout"));
        I18n_scoutRangeLabel.putValue("it", new String("Gamma di Scout"));
        I18n_scoutRangeLabel.putValue("pt_BR", new String("Varia\u00c3\u00a7\u00c3\u00a3o de Explorador"));
        I18n_scoutRangeLabel.putValue("sv_SE", new String("Scout-omf\u00c3\u00a5ng"));
        I18n_scoutRangeLabel.putValue("pt_PT", new String("Varia\u00c3\u00a7\u00c3\u00a3o do scout "));
        I18n_scoutRangeLabel.putValue("da_DK", new String("Arb.bill.omr."));
        I18n_scoutRangeLabel.putValue("fi_FI", new String("Scout-alue"));
        I18n_scoutRangeLabel.putValue("nb_NO", new String("Speideomr."));
        I18n_scoutRangeLabel.putValue("nl_NL", new String("Scoutbereik"));
        I18n_scoutRangeLabel.putValue("ru_RU",
                new String("\u0414\u0438\u0430\u043f\u0430\u0437\u043e\u043d \u0442\u043e\u043f\u043e\u0433\u0440\u0430\u043c\u043c\u044b"));

        VasCollapse.putValue("1", new String("COL "));
        VasCollapse.putValue("2", new String("MAG "));
        VasCollapse.putValue("3", new String("R/L "));
        VasCollapse.putValue("4", new String("A/P "));
        VasCollapse.putValue("5", new String("S/I "));
        VasCollapse.putValue("6", new String("PJN "));
        VasCollapse.putValue("7", new String("ALL "));
        VasCollapse.putValue("8", new String("OMAG "));
        VasCollapse.putValue("9", new String("OR/L "));
        VasCollapse.putValue("10", new String("OA/P "));
        VasCollapse.putValue("11", new String("OS/I "));
        VasCollapse.putValue("12", new String("OALL "));
        VasCollapse.putValue("13", new String("OCOL "));
        VasCollapse.putValue("14", new String("T2 "));
        VasCollapse.putValue("15", new String("CMB "));
        VasCollapse.putValue("16", new String("DTI "));
        VasCollapse.putValue("17", new String("eADC "));
        VasCollapse.putValue("18", new String("FA "));
        VasCollapse.putValue("19", new String("T2WT "));
        VasCollapse.putValue("20", new String("ADC "));
        VasCollapse.putValue("21", new String("SDC "));
        VasCollapse.putValue("22", new String("VDC "));
        VasCollapse.putValue("23", new String("MDC "));
        VasCollapse.putValue("24", new String("VR "));
        VasCollapse.putValue("25", new String("RA "));
        VasCollapse.putValue("26", new String("SA-Ua "));
        VasCollapse.putValue("27", new String("VA-Ua "));
        VasCollapse.putValue("28", new String("VS-Ua "));
        VasCollapse.putValue("29", new String("MinEV "));
        VasCollapse.putValue("30", new String("MidEV "));
        VasCollapse.putValue("31", new String("MaxEV "));
        VasCollapse.putValue("32", new String("VAR "));
        VasCollapse.putValue("33", new String("SUB "));
        VasCollapse.putValue("34", new String("W "));
        VasCollapse.putValue("35", new String("F "));
        VasCollapse.putValue("36", new String("InPh "));
        VasCollapse.putValue("37", new String("OutPh "));
        VasCollapse.putValue("38", new String("Fmap "));
        VasCollapse.putValue("39", new String(" "));
        VasCollapse.putValue("40", new String("E+M "));
        VasCollapse.putValue("41", new String("E "));
        VasCollapse.putValue("42", new String("WV "));
        VasCollapse.putValue("43", new String("Dir1 "));
        VasCollapse.putValue("44", new String("Dir2 "));
        VasCollapse.putValue("45", new String("Dir3 "));
        VasCollapse.putValue("46", new String("Dir4 "));
        VasCollapse.putValue("47", new String("FF "));
        VasCollapse.putValue("48", new String("R2* "));
        VasCollapse.putValue("49", new String("WF "));
        VasCollapse.putValue("50", new String("PS "));
        VasCollapse.putValue("51", new String("ATTEN "));

        I18n_coilLabel.putValue("de", new String("Spule"));
        I18n_coilLabel.putValue("en_US", new String("Coil"));
        I18n_coilLabel.putValue("es_MX", new String("Bobina"));
        I18n_coilLabel.putValue("fr", new String("Antenne"));
        I18n_coilLabel.putValue("it", new String("Bobina"));
        I18n_coilLabel.putValue("pt_BR", new String("Bobina"));
        I18n_coilLabel.putValue("sv_SE", new String("Spole"));
        I18n_coilLabel.putValue("pt_PT", new String("Bobina"));
        I18n_coilLabel.putValue("da_DK", new String("AlSpoleg"));
        I18n_coilLabel.putValue("fi_FI", new String("Kela"));
        I18n_coilLabel.putValue("nb_NO", new String("Coil"));
        I18n_coilLabel.putValue("nl_NL", new String("Spoel"));
        I18n_coilLabel.putValue("ru_RU", new String("\u041a\u0430\u0442\u0443\u0448\u043a\u0430"));

        I18n_prone.putValue("de", new String("Bauch"));
        I18n_prone.putValue("en_US", new String("Prone"));
        I18n_prone.putValue("es_MX", new String("Prono"));
        I18n_prone.putValue("fr", new String("Ventre"));
        I18n_prone.putValue("it", new String("Prono"));
        I18n_prone.putValue("pt_BR", new String("Prono"));
        I18n_prone.putValue("sv_SE", new String("P\u00c3\u00a5 rygg"));
        I18n_prone.putValue("pt_PT", new String("Prona\u00c3\u00a7\u00c3\u00a3o"));
        I18n_prone.putValue("da_DK", new String("Ligg."));
        I18n_prone.putValue("fi_FI", new String("Pysty"));
        I18n_prone.putValue("nb_NO", new String("Mageleie"));
        I18n_prone.putValue("nl_NL", new String("Vatbaar"));
        I18n_prone.putValue("ru_RU",
                new String("\u041b\u0435\u0436\u0430 \u043d\u0430 \u0436\u0438\u0432\u043e\u0442\u0435"));

        I18n_echoLabel.putValue("de", new String("Echo"));
        I18n_echoLabel.putValue("en_US", new String("Echo"));
        I18n_echoLabel.putValue("es_MX", new String("Eco"));
        I18n_echoLabel.putValue("fr", new String("Echo"));
        I18n_echoLabel.putValue("it", new String("Eco"));
        I18n_echoLabel.putValue("pt_BR", new String("Eco"));
        I18n_echoLabel.putValue("sv_SE", new String("Eko"));
        I18n_echoLabel.putValue("pt_PT", new String("Eco"));
        I18n_echoLabel.putValue("da_DK", new String("Ekko"));
        I18n_echoLabel.putValue("fi_FI", new String("Kaik"));
        I18n_echoLabel.putValue("nb_NO", new String("Ekko"));
        I18n_echoLabel.putValue("nl_NL", new String("Echo"));
        I18n_echoLabel.putValue("ru_RU", new String("\u042d\u0445\u043e-\u0441\u0438\u0433\u043d\u0430\u043b"));

        I18n_left.putValue("de", new String("Links"));
        I18n_left.putValue("en_US", new String("left"));
        I18n_left.putValue("es_MX", new String("a la izquierda"));
        I18n_left.putValue("fr", new String("\u00c3\u00a0 gauche"));
        I18n_left.putValue("it", new String("sinistra"));
        I18n_left.putValue("pt_BR", new String("\u00c3\u00a0 esquerda"));
        I18n_left.putValue("sv_SE", new String("v\u00c3\u00a4nster"));
        I18n_left.putValue("pt_PT", new String("esquerda"));
        I18n_left.putValue("da_DK", new String("ven."));
        I18n_left.putValue("fi_FI", new String("vas"));
        I18n_left.putValue("nb_NO", new String("venst"));
        I18n_left.putValue("nl_NL", new String("links"));
        I18n_left.putValue("ru_RU", new String("\u0432\u043b\u0435\u0432\u043e"));

        FLAnnotTable.putValue("0", new String("   "));
        FLAnnotTable.putValue("0F", new String("L/R"));
        FLAnnotTable.putValue("90", new String("   "));
        FLAnnotTable.putValue("90F", new String("L/R"));
        FLAnnotTable.putValue("180", new String("   "));
        FLAnnotTable.putValue("180F", new String("T/B"));
        FLAnnotTable.putValue("270", new String("   "));
        FLAnnotTable.putValue("270F", new String("T/B"));

        I18n_algAbrv.putValue("de", new String("Alg"));
        I18n_algAbrv.putValue("en_US", new String("Alg"));
        I18n_algAbrv.putValue("es_MX", new String("Alg"));
        I18n_algAbrv.putValue("fr", new String("Alg"));
        I18n_algAbrv.putValue("it", new String("Alg"));
        I18n_algAbrv.putValue("pt_BR", new String("Alg"));
        I18n_algAbrv.putValue("sv_SE", new String("Alg"));
        I18n_algAbrv.putValue("pt_PT", new String("Alg"));
        I18n_algAbrv.putValue("da_DK", new String("Alg"));
        I18n_algAbrv.putValue("fi_FI", new String("Alg"));
        I18n_algAbrv.putValue("nb_NO", new String("Alg"));
        I18n_algAbrv.putValue("nl_NL", new String("Alg"));
        I18n_algAbrv.putValue("ru_RU", new String("\u0410\u043b\u0433\u043e\u0440."));

        I18n_historyLabel.putValue("de", new String("Krankengesch."));
        I18n_historyLabel.putValue("en_US", new String("History"));
        I18n_historyLabel.putValue("es_MX", new String("Historial"));
        I18n_historyLabel.putValue("fr", new String("Historique"));
        I18n_historyLabel.putValue("it", new String("Anamnesi"));
        I18n_historyLabel.putValue("pt_BR", new String("Hist\u00c3\u00b3rico"));
        I18n_historyLabel.putValue("sv_SE", new String("Historik"));
        I18n_historyLabel.putValue("pt_PT", new String("Hist\u00c3\u00b3rico"));
        I18n_historyLabel.putValue("da_DK", new String("Histo."));
        I18n_historyLabel.putValue("fi_FI", new String("Histor."));
        I18n_historyLabel.putValue("nb_NO", new String("Hist."));
        I18n_historyLabel.putValue("nl_NL", new String("Geschiedenis"));
        I18n_historyLabel.putValue("ru_RU", new String("\u0418\u0441\u0442\u043e\u0440\u0438\u044f"));

        Ps_Flag.putValue("0", new String(""));
        Ps_Flag.putValue("1", new String("a"));
        Ps_Flag.putValue("2", new String("A"));
        Ps_Flag.putValue("3", new String("M"));
        Ps_Flag.putValue("4", new String("aM"));
        Ps_Flag.putValue("5", new String("AM"));

        VasMode.putValue("0", new String(""));
        VasMode.putValue("1", new String("TOF/"));
        VasMode.putValue("2", new String("PC/"));
        VasMode.putValue("3", new String("ANGIO/"));

        I18n_cineimLabel.putValue("de", new String("Interpolationsmethode"));
        I18n_cineimLabel.putValue("en_US", new String("Interpolation Method"));
        I18n_cineimLabel.putValue("es_MX", new String("M\u00c3\u00a9todo de interpolaci\u00c3\u00b3n"));
        I18n_cineimLabel.putValue("fr", new String("M\u00c3\u00a9thode d'interpolation"));
        I18n_cineimLabel.putValue("it", new String("Metodo di interpolazione"));
        I18n_cineimLabel.putValue("pt_BR", new String("M\u00c3\u00a9todo de interpola\u00c3\u00a7\u00c3\u00a3o"));
        I18n_cineimLabel.putValue("sv_SE", new String("Interpoleringsmetod"));
        I18n_cineimLabel.putValue("pt_PT", new String("M\u00c3\u00a9todo de interpola\u00c3\u00a7\u00c3\u00a3o"));
        I18n_cineimLabel.putValue("da_DK", new String("Interpoleringsmeto."));
        I18n_cineimLabel.putValue("fi_FI", new String("Interpolaatiomenet."));
        I18n_cineimLabel.putValue("nb_NO", new String("Innf\u00c3\u00b8yingsmetode"));
        I18n_cineimLabel.putValue("nl_NL", new String("Interpolatiemethode"));
        I18n_cineimLabel.putValue("ru_RU",
                new String("\u041c\u0435\u0442\u043e\u0434 \u0438\u043d\u0442\u0435\u0440\u043f\u043e\u043b\u044f\u0446\u0438\u0438"));

        I18n_psdAbrv.putValue("de", new String("PSD"));
        I18n_psdAbrv.putValue("en_US", new String("PSD"));
        I18n_psdAbrv.putValue("es_MX", new String("PSD"));
        I18n_psdAbrv.putValue("fr", new String("PSD"));
        I18n_psdAbrv.putValue("it", new String("PSD"));
        I18n_psdAbrv.putValue("pt_BR", new String("PSD"));
        I18n_psdAbrv.putValue("sv_SE", new String("PSD"));
        I18n_psdAbrv.putValue("pt_PT", new String("PSD"));
        I18n_psdAbrv.putValue("da_DK", new String("PSD"));
        I18n_psdAbrv.putValue("fi_FI", new String("PSD"));
        I18n_psdAbrv.putValue("nb_NO", new String("PSD"));
        I18n_psdAbrv.putValue("nl_NL", new String("PSD"));
        I18n_psdAbrv.putValue("ru_RU",
                new String("\u0412\u044b\u043f\u043e\u043b\u043d\u0435\u043d\u043d\u044b\u0439 \u0448\u0430\u0433 \u043f\u0440\u043e\u0446\u0435\u0434\u0443\u0440\u044b"));

        I18n_imagesLabel.putValue("de", new String("Bilder"));
        I18n_imagesLabel.putValue("en_US", new String("images"));
        I18n_imagesLabel.putValue("es_MX", new String("im\u00c3\u00a1genes"));
        I18n_imagesLabel.putValue("fr", new String("images"));
        I18n_imagesLabel.putValue("it", new String("immagini"));
        I18n_imagesLabel.putValue("pt_BR", new String("imagens"));
        I18n_imagesLabel.putValue("sv_SE", new String("bilder"));
        I18n_imagesLabel.putValue("pt_PT", new String("imagens"));
        I18n_imagesLabel.putValue("da_DK", new String("bill."));
        I18n_imagesLabel.putValue("fi_FI", new String("kuvat"));
        I18n_imagesLabel.putValue("nb_NO", new String("bilder"));
        I18n_imagesLabel.putValue("nl_NL", new String("afbeeldingen"));
        I18n_imagesLabel.putValue("ru_RU",
                new String("\u0438\u0437\u043e\u0431\u0440\u0430\u0436\u0435\u043d\u0438\u044f"));

        I18n_month12.putValue("de_DE", new String("Dez"));
        I18n_month12.putValue("en_US", new String("Dec"));
        I18n_month12.putValue("es_MX", new String("dic"));
        I18n_month12.putValue("fr_FR", new String("d\u00e9c"));
        I18n_month12.putValue("it_IT", new String("dic"));
        I18n_month12.putValue("pt_BR", new String("dez"));
        I18n_month12.putValue("sv_SE", new String("Dec"));
        I18n_month12.putValue("pt_PT", new String("Dez"));
        I18n_month12.putValue("da_DK", new String("Dec"));
        I18n_month12.putValue("fi_FI", new String("Jou"));
        I18n_month12.putValue("nb_NO", new String("Des"));
        I18n_month12.putValue("nl_NL", new String("Dec"));
        I18n_month12.putValue("ru_RU", new String("\u0414\u0435\u043a."));

        I18n_vertical.putValue("de", new String("vertikal"));
        I18n_vertical.putValue("en_US", new String("vertical"));
        I18n_vertical.putValue("es_MX", new String("sentado"));
        I18n_vertical.putValue("fr", new String("assis"));
        I18n_vertical.putValue("it", new String("seduto"));
        I18n_vertical.putValue("pt_BR", new String("sentado"));
        I18n_vertical.putValue("sv_SE", new String("lodr\u00c3\u00a4tt"));
        I18n_vertical.putValue("pt_PT", new String("vertical"));
        I18n_vertical.putValue("da_DK", new String("vertikal"));
        I18n_vertical.putValue("fi_FI", new String("pysty"));
        I18n_vertical.putValue("nb_NO", new String("vertikal"));
        I18n_vertical.putValue("nl_NL", new String("verticaal"));
        I18n_vertical.putValue("ru_RU",
                new String("\u0432\u0435\u0440\u0442\u0438\u043a\u0430\u043b\u044c\u043d\u044b\u0439"));

        I18n_month11.putValue("de_DE", new String("Nov"));
        I18n_month11.putValue("en_US", new String("Nov"));
        I18n_month11.putValue("es_MX", new String("nov"));
        I18n_month11.putValue("fr_FR", new String("nov"));
        I18n_month11.putValue("it_IT", new String("nov"));
        I18n_month11.putValue("pt_BR", new String("nov"));
        I18n_month11.putValue("sv_SE", new String("Nov"));
        I18n_month11.putValue("pt_PT", new String("Nov"));
        I18n_month11.putValue("da_DK", new String("Nov"));
        I18n_month11.putValue("fi_FI", new String("Mar"));
        I18n_month11.putValue("nb_NO", new String("Nov"));
        I18n_month11.putValue("nl_NL", new String("Nov"));
        I18n_month11.putValue("ru_RU", new String("\u041d\u043e\u044f\u0431."));

        I18n_month10.putValue("de_DE", new String("Okt"));
        I18n_month10.putValue("en_US", new String("Oct"));
        I18n_month10.putValue("es_MX", new String("oct"));
        I18n_month10.putValue("fr_FR", new String("oct"));
        I18n_month10.putValue("it_IT", new String("ott"));
        I18n_month10.putValue("pt_BR", new String("out"));
        I18n_month10.putValue("sv_SE", new String("Okt"));
        I18n_month10.putValue("pt_PT", new String("Out"));
        I18n_month10.putValue("da_DK", new String("Okt"));
        I18n_month10.putValue("fi_FI", new String("Lok"));
        I18n_month10.putValue("nb_NO", new String("Okt"));
        I18n_month10.putValue("nl_NL", new String("Okt"));
        I18n_month10.putValue("ru_RU", new String("\u041e\u043a\u0442."));

        I18n_center.putValue("de", new String("Mitte"));
        I18n_center.putValue("en_US", new String("center"));
        I18n_center.putValue("es_MX", new String("en el centro"));
        I18n_center.putValue("fr", new String("centrale"));
        I18n_center.putValue("it", new String("centrale"));
        I18n_center.putValue("pt_BR", new String("central"));
        I18n_center.putValue("sv_SE", new String("centrera"));
        I18n_center.putValue("pt_PT", new String("centro"));
        I18n_center.putValue("da_DK", new String("center"));
        I18n_center.putValue("fi_FI", new String("keski"));
        I18n_center.putValue("nb_NO", new String("senter"));
        I18n_center.putValue("nl_NL", new String("midden"));
        I18n_center.putValue("ru_RU", new String("\u0446\u0435\u043d\u0442\u0440"));

        nbGroups = 66;
        groupOn = new boolean[nbGroups];
        groupName = new String[nbGroups];
        groupName[22] = "partial";
        groupName[65] = "none";
        groupName[5] = "System_Name";
        groupName[23] = "Report_Cursor";
        groupName[0] = "all";
        groupName[13] = "Right_Marker";
        groupName[15] = "Scan_Time";
        groupName[8] = "geometry";
        groupName[9] = "Scan_Parameters";
        groupName[12] = "Left_Marker";
        groupName[1] = "Hospital_Name";
        groupName[50] = "Windowing";
        groupName[19] = "Scan_bottom";
        groupName[21] = "Graphic_Results";
        groupName[18] = "Thick_Space";
        groupName[16] = "Date_Of_Birth";
        groupName[6] = "Scan_Date";
        groupName[10] = "Top_Marker";
        groupName[3] = "Patient_Id";
        groupName[11] = "Bottom_Marker";
        groupName[49] = "Filter";
        groupName[57] = "Accession_Number";
        groupName[14] = "Patient_Name";
        groupName[4] = "ESI_Information";
        groupName[2] = "";
        groupName[7] = "";
        groupName[17] = "";
        groupName[20] = "";
        groupName[24] = "";
        groupName[25] = "";
        groupName[26] = "";
        groupName[27] = "";
        groupName[28] = "";
        groupName[29] = "";
        groupName[30] = "";
        groupName[31] = "";
        groupName[32] = "";
        groupName[33] = "";
        groupName[34] = "";
        groupName[35] = "";
        groupName[36] = "";
        groupName[37] = "";
        groupName[38] = "";
        groupName[39] = "";
        groupName[40] = "";
        groupName[41] = "";
        groupName[42] = "";
        groupName[43] = "";
        groupName[44] = "";
        groupName[45] = "";
        groupName[46] = "";
        groupName[47] = "";
        groupName[48] = "";
        groupName[51] = "";
        groupName[52] = "";
        groupName[53] = "";
        groupName[54] = "";
        groupName[55] = "";
        groupName[56] = "";
        groupName[58] = "";
        groupName[59] = "";
        groupName[60] = "";
        groupName[61] = "";
        groupName[62] = "";
        groupName[63] = "";
        groupName[64] = "";
        Object unused = null;

        // top-level groups "partial", "none" and "all" with their children
        ApGroup partialGroup = new ApGroup(this, "partial", 22);
        addTopGroup(partialGroup);
        addGroup(partialGroup);
        partialGroup.addChild("Scan_Parameters");
        ApGroup scanParametersGroup = new ApGroup(this, "Scan_Parameters", 9);
        scanParametersGroup.setI18n(0, "Scan_Parameters");
        scanParametersGroup.setI18n(2, "acquisition");
        scanParametersGroup.setI18n(1, "exploraci\u00c3\u00b3n");
        scanParametersGroup.setI18n(4, "Scan");
        scanParametersGroup.setI18n(3, "scansione");
        scanParametersGroup.setI18n(5, "corte");
        scanParametersGroup.setI18n(10,
                "\u041f\u0430\u0440\u0430\u043c\u0435\u0442\u0440\u044b_\u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f");
        addGroup(scanParametersGroup);
        partialGroup.addChild("Accession_Number");
        addGroup(new ApGroup(this, "Accession_Number", 57));
        partialGroup.addChild("Date_Of_Birth");
        ApGroup dateOfBirthGroup = new ApGroup(this, "Date_Of_Birth", 16);
        dateOfBirthGroup.setI18n(0, "date_of_birth");
        dateOfBirthGroup.setI18n(2, "date de naissance du patient");
        dateOfBirthGroup.setI18n(1, "fecha de nac. del paciente");
        dateOfBirthGroup.setI18n(4, "Geb.datum des Patienten");
        dateOfBirthGroup.setI18n(3, "Data di nascita paziente");
        dateOfBirthGroup.setI18n(5, "data de nascimento do paciente");
        dateOfBirthGroup.setI18n(10, "\u0414\u0430\u0442\u0430_\u0440\u043e\u0436\u0434\u0435\u043d\u0438\u044f");
        addGroup(dateOfBirthGroup);
        partialGroup.addChild("ESI_Information");
        ApGroup esiInformationGroup = new ApGroup(this, "ESI_Information", 4);
        esiInformationGroup.setI18n(0, "ESI_Information");
        esiInformationGroup.setI18n(2, "esi");
        esiInformationGroup.setI18n(1, "esi");
        esiInformationGroup.setI18n(4, "esi");
        esiInformationGroup.setI18n(3, "esi");
        esiInformationGroup.setI18n(5, "esi");
        esiInformationGroup.setI18n(10, "\u0418\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044f_ESI");
        addGroup(esiInformationGroup);
        partialGroup.addChild("Graphic_Results");
        addGroup(new ApGroup(this, "Graphic_Results", 21));
        partialGroup.addChild("Thick_Space");
        ApGroup thickSpaceGroup = new ApGroup(this, "Thick_Space", 18);
        thickSpaceGroup.setI18n(0, "Thick Space");
        thickSpaceGroup.setI18n(2, "Espace \u00c3\u00a9pais");
        thickSpaceGroup.setI18n(1, "");
        thickSpaceGroup.setI18n(4, "Dicker Abstand");
        thickSpaceGroup.setI18n(3, "Spazio spesso");
        thickSpaceGroup.setI18n(5, "");
        thickSpaceGroup.setI18n(6, "Bredt mellomrom");
        thickSpaceGroup.setI18n(10,
                "\u0422\u043e\u043b\u0441\u0442\u043e\u0435_\u043f\u0440\u043e\u0441\u0442\u0440\u0430\u043d\u0441\u0442\u0432\u043e");
        addGroup(thickSpaceGroup);
        partialGroup.addChild("Bottom_Marker");
        ApGroup bottomMarkerGroup = new ApGroup(this, "Bottom_Marker", 11);
        bottomMarkerGroup.setI18n(0, "bottom");
        bottomMarkerGroup.setI18n(2, "bas");
        bottomMarkerGroup.setI18n(1, "abajo");
        bottomMarkerGroup.setI18n(4, "Unten");
        bottomMarkerGroup.setI18n(3, "basso");
        bottomMarkerGroup.setI18n(5, "baixo");
        bottomMarkerGroup.setI18n(10, "\u043d\u0438\u0437");
        addGroup(bottomMarkerGroup);
        partialGroup.addChild("Windowing");
        addGroup(new ApGroup(this, "Windowing", 50));
        partialGroup.addChild("Top_Marker");
        ApGroup topMarkerGroup = new ApGroup(this, "Top_Marker", 10);
        topMarkerGroup.setI18n(0, "top");
        topMarkerGroup.setI18n(2, "haut");
        topMarkerGroup.setI18n(1, "arriba.");
        topMarkerGroup.setI18n(4, "Oben");
        topMarkerGroup.setI18n(3, "alto");
        topMarkerGroup.setI18n(5, "cima");
        topMarkerGroup.setI18n(10, "\u0432\u0435\u0440\u0445");
        addGroup(topMarkerGroup);
        partialGroup.addChild("Right_Marker");
        ApGroup rightMarkerGroup = new ApGroup(this, "Right_Marker", 13);
        rightMarkerGroup.setI18n(0, "right");
        rightMarkerGroup.setI18n(2, "droite");
        rightMarkerGroup.setI18n(1, "derecha");
        rightMarkerGroup.setI18n(4, "Rechts");
        rightMarkerGroup.setI18n(3, "destra");
        rightMarkerGroup.setI18n(5, "direita");
        rightMarkerGroup.setI18n(10, "\u0432\u043f\u0440\u0430\u0432\u043e");
        addGroup(rightMarkerGroup);
        partialGroup.addChild("geometry");
        ApGroup geometryGroup = new ApGroup(this, "geometry", 8);
        geometryGroup.setI18n(0, "geometry");
        geometryGroup.setI18n(2, "g\u00c3\u00a9om\u00c3\u00a9trie");
        geometryGroup.setI18n(1, "geometr\u00c3\u00ada");
        geometryGroup.setI18n(4, "Geometrie");
        geometryGroup.setI18n(3, "geometria");
        geometryGroup.setI18n(5, "geometria");
        geometryGroup.setI18n(10, " \u0433\u0435\u043e\u043c\u0435\u0442\u0440\u0438\u044f");
        addGroup(geometryGroup);
        partialGroup.addChild("Patient_Name");
        ApGroup patientNameGroup = new ApGroup(this, "Patient_Name", 14);
        patientNameGroup.setI18n(0, "Patient_Name");
        patientNameGroup.setI18n(2, "Nom_du_patient");
        patientNameGroup.setI18n(1, "Nombre_del_paciente");
        patientNameGroup.setI18n(4, "Patientenname");
        patientNameGroup.setI18n(3, "nome_paziente");
        patientNameGroup.setI18n(5, "here");
        patientNameGroup.setI18n(10, "\u0418\u043c\u044f_\u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430");
        addGroup(patientNameGroup);
        partialGroup.addChild("Left_Marker");
        ApGroup leftMarkerGroup = new ApGroup(this, "Left_Marker", 12);
        leftMarkerGroup.setI18n(0, "left");
        leftMarkerGroup.setI18n(2, "gauche");
        leftMarkerGroup.setI18n(1, "izquierda");
        leftMarkerGroup.setI18n(4, "Links");
        leftMarkerGroup.setI18n(3, "sinistra");
        leftMarkerGroup.setI18n(5, "esquerda");
        leftMarkerGroup.setI18n(10, "\u0432\u043b\u0435\u0432\u043e");
        addGroup(leftMarkerGroup);
        partialGroup.addChild("Scan_Date");
        ApGroup scanDateGroup = new ApGroup(this, "Scan_Date", 6);
        scanDateGroup.setI18n(0, "date");
        scanDateGroup.setI18n(2, "date");
        scanDateGroup.setI18n(1, "fecha");
        scanDateGroup.setI18n(4, "Datum");
        scanDateGroup.setI18n(3, "data");
        scanDateGroup.setI18n(5, "data");
        scanDateGroup.setI18n(10, "\u0434\u0430\u0442\u0430");
        addGroup(scanDateGroup);
        ApGroup noneGroup = new ApGroup(this, "none", 65);
        addTopGroup(noneGroup);
        addGroup(noneGroup);
        noneGroup.addChild("Graphic_Results");
        noneGroup.addChild("Windowing");
        ApGroup allGroup = new ApGroup(this, "all", 0);
        addTopGroup(allGroup);
        addGroup(allGroup);
        allGroup.addChild("System_Name");
        ApGroup systemNameGroup = new ApGroup(this, "System_Name", 5);
        systemNameGroup.setI18n(0, "system");
        systemNameGroup.setI18n(2, "syst\u00c3\u00a8me");
        systemNameGroup.setI18n(1, "sistema");
        systemNameGroup.setI18n(4, "System");
        systemNameGroup.setI18n(3, "sistema");
        systemNameGroup.setI18n(5, "sistema");
        systemNameGroup.setI18n(10, "\u0441\u0438\u0441\u0442\u0435\u043c\u0430");
        addGroup(systemNameGroup);
        allGroup.addChild("Report_Cursor");
        addGroup(new ApGroup(this, "Report_Cursor", 23));
        allGroup.addChild("Right_Marker");
        allGroup.addChild("Scan_Time");
        ApGroup scanTimeGroup = new ApGroup(this, "Scan_Time", 15);
        scanTimeGroup.setI18n(0, "Scan_Time");
        scanTimeGroup.setI18n(2, "heure");
        scanTimeGroup.setI18n(1, "hora");
        scanTimeGroup.setI18n(4, "Zeit");
        scanTimeGroup.setI18n(3, "ora");
        scanTimeGroup.setI18n(5, "hora");
        scanTimeGroup.setI18n(10,
                "\u0412\u0440\u0435\u043c\u044f_\u0441\u043a\u0430\u043d\u0438\u0440\u043e\u0432\u0430\u043d\u0438\u044f");
        addGroup(scanTimeGroup);
        allGroup.addChild("geometry");
        allGroup.addChild("Scan_Parameters");
        allGroup.addChild("Left_Marker");
        allGroup.addChild("Hospital_Name");
        ApGroup hospitalNameGroup = new ApGroup(this, "Hospital_Name", 1);
        hospitalNameGroup.setI18n(0, "hospital");
        hospitalNameGroup.setI18n(2, "hospital");
        hospitalNameGroup.setI18n(1, "hospital");
        hospitalNameGroup.setI18n(4, "Krankenhaus");
        hospitalNameGroup.setI18n(3, "ospedale");
        hospitalNameGroup.setI18n(5, "hospital");
        hospitalNameGroup.setI18n(10,
                "\u043c\u0435\u0434\u0438\u0446\u0438\u043d\u0441\u043a\u043e\u0435 \u0443\u0447\u0440\u0435\u0436\u0434\u0435\u043d\u0438\u0435");
        addGroup(hospitalNameGroup);
        allGroup.addChild("Windowing");
        allGroup.addChild("Scan_bottom");
        addGroup(new ApGroup(this, "Scan_bottom", 19));
        allGroup.addChild("Graphic_Results");
        allGroup.addChild("Thick_Space");
        allGroup.addChild("Date_Of_Birth");
        allGroup.addChild("Scan_Date");
        allGroup.addChild("Top_Marker");
        allGroup.addChild("Patient_Id");
        ApGroup patientIdGroup = new ApGroup(this, "Patient_Id", 3);
        patientIdGroup.setI18n(0, "Patient_Id");
        patientIdGroup.setI18n(2, "ID_de_paciente");
        patientIdGroup.setI18n(1, "ID_de_paciente");
        patientIdGroup.setI18n(4, "Patienten-ID");
        patientIdGroup.setI18n(3, "ID_paziente");
        patientIdGroup.setI18n(5, "nome_do_paciente");
        patientIdGroup.setI18n(10,
                "\u0418\u0434\u0435\u043d\u0442\u0438\u0444\u0438\u043a\u0430\u0442\u043e\u0440_\u043f\u0430\u0446\u0438\u0435\u043d\u0442\u0430");
        addGroup(patientIdGroup);
        allGroup.addChild("Bottom_Marker");
        allGroup.addChild("Filter");
        addGroup(new ApGroup(this, "Filter", 49));
        allGroup.addChild("Accession_Number");
        allGroup.addChild("Patient_Name");
        allGroup.addChild("ESI_Information");

        varrasSouth rasSouthAssigner = new varrasSouth();
        assigners.put("rasSouth", rasSouthAssigner);
        varcurrentRotation currentRotationAssigner = new varcurrentRotation();
        assigners.put("currentRotation", currentRotationAssigner);
        varrasWest rasWestAssigner = new varrasWest();
        assigners.put("rasWest", rasWestAssigner);
        varroiResult97 roiResult97Assigner = new varroiResult97();
        assigners.put("roiResult97", roiResult97Assigner);
        varroiResult96 roiResult96Assigner = new varroiResult96();
        assigners.put("roiResult96", roiResult96Assigner);
        varrasNorth rasNorthAssigner = new varrasNorth();
        assigners.put("rasNorth", rasNorthAssigner);
        varwindowWidth windowWidthAssigner = new varwindowWidth();
        assigners.put("windowWidth", windowWidthAssigner);
        varcurrentOrientation currentOrientationAssigner = new varcurrentOrientation();
        assigners.put("currentOrientation", currentOrientationAssigner);
        varwindowTitle windowTitleAssigner = new varwindowTitle();
        assigners.put("windowTitle", windowTitleAssigner);
        vargroupInfo groupInfoAssigner = new vargroupInfo();
        assigners.put("groupInfo", groupInfoAssigner);
        varreportPixel_V reportPixelVAssigner = new varreportPixel_V();
        assigners.put("reportPixel_V", reportPixelVAssigner);
        varreportPixel_S reportPixelSAssigner = new varreportPixel_S();
        assigners.put("reportPixel_S", reportPixelSAssigner);
        varreportPixel_R reportPixelRAssigner = new varreportPixel_R();
        assigners.put("reportPixel_R", reportPixelRAssigner);
        varreportPixel_A reportPixelAAssigner = new varreportPixel_A();
        assigners.put("reportPixel_A", reportPixelAAssigner);
        varroiResult3 roiResult3Assigner = new varroiResult3();
        assigners.put("roiResult3", roiResult3Assigner);
        varroiResult2 roiResult2Assigner = new varroiResult2();
        assigners.put("roiResult2", roiResult2Assigner);
        varroiResult1 roiResult1Assigner = new varroiResult1();
        assigners.put("roiResult1", roiResult1Assigner);
        varstretchDescription stretchDescriptionAssigner = new varstretchDescription();
        assigners.put("stretchDescription", stretchDescriptionAssigner);
        varcurrentFilterDescription currentFilterDescriptionAssigner = new varcurrentFilterDescription();
        assigners.put("currentFilterDescription", currentFilterDescriptionAssigner);
        varzoomFactor zoomFactorAssigner = new varzoomFactor();
        assigners.put("zoomFactor", zoomFactorAssigner);
        vartimedateFormat timedateFormatAssigner = new vartimedateFormat();
        assigners.put("timedateFormat", timedateFormatAssigner);
        varClipPatientName clipPatientNameAssigner = new varClipPatientName();
        assigners.put("ClipPatientName", clipPatientNameAssigner);
        varwindowLevel windowLevelAssigner = new varwindowLevel();
        assigners.put("windowLevel", windowLevelAssigner);
        varlang langAssigner = new varlang();
        assigners.put("lang", langAssigner);
        varrasEast rasEastAssigner = new varrasEast();
        assigners.put("rasEast", rasEastAssigner);

        // DICOM tags as decimal "group,element" pairs
        dicomElements = new String[177];
        dicomElements[0] = "41,4118";
        dicomElements[1] = "51,4097";
        dicomElements[2] = "39,4147";
        dicomElements[3] = "24,4352";
        dicomElements[4] = "24,135";
        dicomElements[5] = "24,4880";
        dicomElements[6] = "24,4880";
        dicomElements[7] = "24,4880";
        dicomElements[8] = "24,4880";
        dicomElements[9] = "24,4880";
        dicomElements[10] = "25,4300";
        dicomElements[11] = "67,4153";
        dicomElements[12] = "25,4260";
        dicomElements[13] = "32,4161";
        dicomElements[14] = "24,148";
        dicomElements[15] = "25,4239";
        dicomElements[16] = "33,4178";
        dicomElements[17] = "24,134";
        dicomElements[18] = "25,4126";
        dicomElements[19] = "32,55";
        dicomElements[20] = "67,4144";
        dicomElements[21] = "25,4312";
        dicomElements[22] = "25,4225";
        dicomElements[23] = "32,17";
        dicomElements[24] = "25,4255";
        dicomElements[25] = "16,16";
        dicomElements[26] = "24,4884";
        dicomElements[27] = "24,80";
        dicomElements[28] = "24,36";
        dicomElements[29] = "39,4149";
        dicomElements[30] = "16,64";
        dicomElements[31] = "39,4194";
        dicomElements[32] = "67,4103";
        dicomElements[33] = "8,128";
        dicomElements[34] = "8,34";
        dicomElements[35] = "8,33";
        dicomElements[36] = "41,4117";
        dicomElements[37] = "16,48";
        dicomElements[38] = "24,130";
        dicomElements[39] = "25,4252";
        dicomElements[40] = "67,16";
        dicomElements[41] = "25,4313";
        dicomElements[42] = "24,132";
        dicomElements[43] = "8,32";
        dicomElements[44] = "32,50";
        dicomElements[45] = "8,35";
        dicomElements[46] = "40,4179";
        dicomElements[47] = "33,4177";
        dicomElements[48] = "33,4190";
        dicomElements[49] = "24,36985";
        dicomElements[50] = "33,4187";
        dicomElements[51] = "33,4186";
        dicomElements[52] = "24,35";
        dicomElements[53] = "8,4192";
        dicomElements[54] = "24,4240";
        dicomElements[55] = "8,144";
        dicomElements[56] = "32,19";
        dicomElements[57] = "67,4300";
        dicomElements[58] = "32,4160";
        dicomElements[59] = "25,4275";
        dicomElements[60] = "25,4320";
        dicomElements[61] = "25,4288";
        dicomElements[62] = "24,133";
        dicomElements[63] = "25,4274";
        dicomElements[64] = "32,16";
        dicomElements[65] = "67,4102";
        dicomElements[66] = "33,4182";
        dicomElements[67] = "25,4276";
        dicomElements[68] = "24,4882";
        dicomElements[69] = "67,4207";
        dicomElements[70] = "8,112";
        dicomElements[71] = "67,4223";
        dicomElements[72] = "16,4112";
        dicomElements[73] = "25,4299";
        dicomElements[74] = "40,48";
        dicomElements[75] = "67,4243";
        dicomElements[76] = "39,4193";
        dicomElements[77] = "39,4192";
        dicomElements[78] = "24,4160";
        dicomElements[79] = "8,22";
        dicomElements[80] = "67,4141";
        dicomElements[81] = "39,4164";
        dicomElements[82] = "39,4162";
        dicomElements[83] = "24,4128";
        dicomElements[84] = "39,4163";
        dicomElements[85] = "67,4104";
        dicomElements[86] = "24,34";
        dicomElements[87] = "39,4145";
        dicomElements[88] = "40,17";
        dicomElements[89] = "67,4143";
        dicomElements[90] = "25,4269";
        dicomElements[91] = "25,4272";
        dicomElements[92] = "24,4688";
        dicomElements[93] = "24,4192";
        dicomElements[94] = "25,4114";
        dicomElements[95] = "32,261";
        dicomElements[96] = "67,4273";
        dicomElements[97] = "67,4239";
        dicomElements[98] = "67,4244";
        dicomElements[99] = "25,4222";
        dicomElements[100] = "24,136";
        dicomElements[101] = "24,128";
        dicomElements[102] = "67,4152";
        dicomElements[103] = "67,4152";
        dicomElements[104] = "67,4152";
        dicomElements[105] = "67,4152";
        dicomElements[106] = "67,4152";
        dicomElements[107] = "67,4152";
        dicomElements[108] = "67,4152";
        dicomElements[109] = "67,4152";
        dicomElements[110] = "67,4152";
        dicomElements[111] = "67,4152";
        dicomElements[112] = "67,4152";
        dicomElements[113] = "67,4152";
        dicomElements[114] = "67,4152";
        dicomElements[115] = "67,4152";
        dicomElements[116] = "33,4189";
        dicomElements[117] = "67,4258";
        dicomElements[118] = "25,4271";
        dicomElements[119] = "67,4298";
        dicomElements[120] = "33,4184";
        dicomElements[121] = "25,4273";
        dicomElements[122] = "39,4150";
        dicomElements[123] = "25,4186";
        dicomElements[124] = "24,20736";
        dicomElements[125] = "67,4261";
        dicomElements[126] = "24,131";
        dicomElements[127] = "8,80";
        dicomElements[128] = "33,4175";
        dicomElements[129] = "33,4183";
        dicomElements[130] = "25,4286";
        dicomElements[131] = "67,4192";
        dicomElements[132] = "25,4311";
        dicomElements[133] = "67,4236";
        dicomElements[134] = "67,4106";
        dicomElements[135] = "16,32";
        dicomElements[136] = "67,4263";
        dicomElements[137] = "67,4251";
        dicomElements[138] = "67,4243";
        dicomElements[139] = "39,4145";
        dicomElements[140] = "67,4105";
        dicomElements[141] = "8,4158";
        dicomElements[142] = "24,32";
        dicomElements[143] = "24,33";
        dicomElements[144] = "25,4241";
        dicomElements[145] = "8,65";
        dicomElements[146] = "67,4149";
        dicomElements[147] = "39,4160";
        dicomElements[148] = "24,16";
        dicomElements[149] = "67,4234";
        dicomElements[150] = "9,4122";
        dicomElements[151] = "8,8465";
        dicomElements[152] = "24,145";
        dicomElements[153] = "32,4098";
        dicomElements[154] = "24,4232";
        dicomElements[155] = "32,256";
        dicomElements[156] = "24,149";
        dicomElements[157] = "8,50";
        dicomElements[158] = "8,49";
        dicomElements[159] = "8,48";
        dicomElements[160] = "40,16";
        dicomElements[161] = "8,51";
        dicomElements[162] = "8,4240";
        dicomElements[163] = "39,4146";
        dicomElements[164] = "25,4301";
        dicomElements[165] = "8,8";
        dicomElements[166] = "25,4338";
        dicomElements[167] = "33,4179";
        dicomElements[168] = "67,4148";
        dicomElements[169] = "25,4309";
        dicomElements[170] = "33,4188";
        dicomElements[171] = "24,129";
        dicomElements[172] = "51,4096";
        dicomElements[173] = "24,4194";
        dicomElements[174] = "67,4140";
        dicomElements[175] = "67,4228";
        dicomElements[176] = "9,4100";
        initLayout();
    }

/**
 * Annotation layout for MR images. The layout segments are built with their
 * appearance, location, key, priority and group settings and registered with setSeg.
 */
    void initLayout() {

        ApLocation location;
        ApAppearance appearance;
        int annotationKey;
        int priority;
        String annotationText;

        ApSeg seg;

        //ArasE    defaultpos=<0 0 0>
        {
            location = new ApLocation(0, 0, 0);
            appearance = new ApAppearance(1, 0, 1, "#ffffff");
            annotationKey = 0;
            priority = 9;
            annotationText = "ArasE";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 13;
            setSeg(seg);
        }

        //AHospName    defaultpos=<0 1 0>
        {
            location = new ApLocation(0, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 1;
            priority = 7;
            annotationText = "AHospName";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 1;
            setSeg(seg);
        }

        //AAccessionNumber		defaultpos=<1 1 0>
        {
            location = new ApLocation(1, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 2;
            priority = 7;
            annotationText = "AAccessionNumber";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 57;
            setSeg(seg);
        }

        //AShortPatientName    defaultpos=<2 1 0>
        {
            location = new ApLocation(2, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 3;
            priority = 9;
            annotationText = "AShortPatientName";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 14;
            setSeg(seg);
        }

        //ASex
        {
            location = new ApLocation(3, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 4;
            priority = 5;
            annotationText = "ASex";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 3;
            setSeg(seg);
        }

        //AAge
        {
            location = new ApLocation(3, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 5;
            priority = 5;
            annotationText = "AAge";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 3;
            setSeg(seg);
        }

        //AShortPatID
        {
            location = new ApLocation(3, 1, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 6;
            priority = 5;
            annotationText = "AShortPatID";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 3;
            setSeg(seg);
        }

        //ABirthDate
        {
            location = new ApLocation(4, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 7;
            priority = 7;
            annotationText = "ABirthDate";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 16;
            setSeg(seg);
        }

        //AAcqDate
        {
            location = new ApLocation(5, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 8;
            priority = 5;
            annotationText = "AAcqDate";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 6;
            setSeg(seg);
        }

        //AAcqTime
        {
            location = new ApLocation(6, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 9;
            priority = 5;
            annotationText = "AAcqTime";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 15;
            setSeg(seg);
        }

        //AzoomFactor		defaultpos=<7 1 0>
        {
            location = new ApLocation(7, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 10;
            priority = 9;
            annotationText = "AzoomFactor";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AcurrentFL		defaultpos=<8 1 0>
        {
            location = new ApLocation(8, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 11;
            priority = 9;
            annotationText = "AcurrentFL";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AcurrentFL_ProbQ		defaultpos=<8 1 1>
        {
            location = new ApLocation(8, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 12;
            priority = 9;
            annotationText = "AcurrentFL_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AcurrentROT       defaultpos=<9 1 0>
        {
            location = new ApLocation(9, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 13;
            priority = 9;
            annotationText = "AcurrentROT";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AcurrentROT_ProbQ        defaultpos=<9 1 1>
        {
            location = new ApLocation(9, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 14;
            priority = 9;
            annotationText = "AcurrentROT_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AviewFilterType		defaultpos=<10 1 0>
        {
            location = new ApLocation(10, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 15;
            priority = 7;
            annotationText = "AviewFilterType";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AviewFilterType_ProbQ		defaultpos=<10 1 1>
        {
            location = new ApLocation(10, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 16;
            priority = 7;
            annotationText = "AviewFilterType_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ArepPixR
        {
            location = new ApLocation(11, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 17;
            priority = 9;
            annotationText = "ArepPixR";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 23;
            setSeg(seg);
        }

        //ArepPixR_ProbQ
        {
            location = new ApLocation(11, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 18;
            priority = 9;
            annotationText = "ArepPixR_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ArepPixA
        {
            location = new ApLocation(12, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 19;
            priority = 9;
            annotationText = "ArepPixA";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 23;
            setSeg(seg);
        }

        //ArepPixA_ProbQ
        {
            location = new ApLocation(12, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 20;
            priority = 9;
            annotationText = "ArepPixA_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ArepPixS
        {
            location = new ApLocation(13, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 21;
            priority = 9;
            annotationText = "ArepPixS";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 23;
            setSeg(seg);
        }

        //ArepPixS_ProbQ
        {
            location = new ApLocation(13, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 22;
            priority = 9;
            annotationText = "ArepPixS_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ArepPixV
        {
            location = new ApLocation(14, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 23;
            priority = 9;
            annotationText = "ArepPixV";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 23;
            setSeg(seg);
        }

        //ArepPixV_ProbQ
        {
            location = new ApLocation(14, 1, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 24;
            priority = 9;
            annotationText = "ArepPixV_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //AMT8
        {
            location = new ApLocation(15, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 25;
            priority = 9;
            annotationText = "AMT8";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 8;
            setSeg(seg);
        }

        //AVL1
        {
            location = new ApLocation(16, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 26;
            priority = 9;
            annotationText = "AVL1";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //AVL2
        {
            location = new ApLocation(17, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 27;
            priority = 9;
            annotationText = "AVL2";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //AVL3
        {
            location = new ApLocation(18, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 28;
            priority = 9;
            annotationText = "AVL3";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //AVL4
        {
            location = new ApLocation(19, 1, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 29;
            priority = 9;
            annotationText = "AVL4";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ArasN      defaultpos=<0 2 0>
        {
            location = new ApLocation(0, 2, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 30;
            priority = 9;
            annotationText = "ArasN";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 10;
            setSeg(seg);
        }

        // --- System info ---
        //AManufacturer		defaultpos=<0 3 0>
        {
            location = new ApLocation(0, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 31;
            priority = 5;
            annotationText = "AManufacturer";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 5;
            setSeg(seg);
        }

        //AModelName		defaultpos=<0 3 1>
        {
            location = new ApLocation(0, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 32;
            priority = 5;
            annotationText = "AModelName";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 5;
            setSeg(seg);
        }
        // --- System info ---

        //AEx		defaultpos=<1 3 0>
        {
            location = new ApLocation(1, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 33;
            priority = 9;
            annotationText = "AEx";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //ASe		defaultpos=<2 3 0>
        {
            location = new ApLocation(2, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 34;
            priority = 9;
            annotationText = "ASe";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //AGroupInfo
        {
            location = new ApLocation(2, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 35;
            priority = 9;
            annotationText = "AGroupInfo";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //AIm		defaultpos=<3 3 0>
        {
            location = new ApLocation(3, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 36;
            priority = 9;
            annotationText = "AIm";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //APlane		defaultpos=<4 3 0>
        {
            location = new ApLocation(4, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 37;
            priority = 9;
            annotationText = "APlane";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //APlane_ProbQ
        {
            location = new ApLocation(4, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 38;
            priority = 9;
            annotationText = "APlane_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 4;
            setSeg(seg);
        }

        //AHeartRate		defaultpos=<5 3 0>
        {
            location = new ApLocation(5, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 39;
            priority = 7;
            annotationText = "AHeartRate";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AHeartRate_ProbQ 		defaultpos=<5 3 1>
        {
            location = new ApLocation(5, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 40;
            priority = 7;
            annotationText = "AHeartRate_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ATt 		defaultpos=<6 3 0>
        {
            location = new ApLocation(6, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 41;
            priority = 7;
            annotationText = "ATt";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ATt_ProbQ		defaultpos=<6 3 1>
        {
            location = new ApLocation(6, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 42;
            priority = 7;
            annotationText = "ATt_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AMENCFactor		defaultpos=<7 3 0>
        {
            location = new ApLocation(7, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 43;
            priority = 7;
            annotationText = "AMENCFactor";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ACPhase		defaultpos=<7 3 1>
        {
            location = new ApLocation(7, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 44;
            priority = 7;
            annotationText = "ACPhase";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ACPhase_ProbQ		defaultpos=<7 3 2>
        {
            location = new ApLocation(7, 3, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 45;
            priority = 7;
            annotationText = "ACPhase_ProbQ";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AFlow		defaultpos=<8 3 0>
        {
            location = new ApLocation(8, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 46;
            priority = 7;
            annotationText = "AFlow";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ABvalue		defaultpos=<8 3 1>
        {
            location = new ApLocation(8, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 47;
            priority = 7;
            annotationText = "ABvalue";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AVesselWall		defaultpos=<8 3 2>
        {
            location = new ApLocation(8, 3, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 48;
            priority = 7;
            annotationText = "AVesselWall";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AprepPulse
        {
            location = new ApLocation(9, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 49;
            priority = 7;
            annotationText = "AprepPulse";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ABolusChasing		defaultpos=<10 3 0>
        {
            location = new ApLocation(10, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 50;
            priority = 7;
            annotationText = "ABolusChasing";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AEchoTrn		defaultpos=<10 3 1>
        {
            location = new ApLocation(10, 3, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 51;
            priority = 7;
            annotationText = "AEchoTrn";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AInterleaves		defaultpos=<10 3 2>
        {
            location = new ApLocation(10, 3, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 52;
            priority = 7;
            annotationText = "AInterleaves";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AViewPerSeg		defaultpos=<10 3 3>
        {
            location = new ApLocation(10, 3, 3);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 53;
            priority = 7;
            annotationText = "AViewPerSeg";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ARapidFrame		defaultpos=<10 3 4>
        {
            location = new ApLocation(10, 3, 4);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 54;
            priority = 7;
            annotationText = "ARapidFrame";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AThreshold		defaultpos=<10 3 5>
        {
            location = new ApLocation(10, 3, 5);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 55;
            priority = 7;
            annotationText = "AThreshold";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AProjectionAngles		defaultpos=<11 3 0>
        {
            location = new ApLocation(11, 3, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 56;
            priority = 7;
            annotationText = "AProjectionAngles";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ArasW
        {
            location = new ApLocation(0, 4, 0);
            appearance = new ApAppearance(1, 0, 1, "#ffffff");
            annotationKey = 57;
            priority = 9;
            annotationText = "ArasW";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 12;
            setSeg(seg);
        }

        //APsdAnnot
        {
            location = new ApLocation(-10, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 58;
            priority = 7;
            annotationText = "APsdAnnot";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;

            setSeg(seg);
        }

        //ASequenceName
        {
            location = new ApLocation(-10, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 59;
            priority = 7;
            annotationText = "ASequenceName";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ASequenceVariant
        {
            location = new ApLocation(-10, 5, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 60;
            priority = 7;
            annotationText = "ASequenceVariant";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AScanSequence
        {
            location = new ApLocation(-10, 5, 3);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 61;
            priority = 7;
            annotationText = "AScanSequence";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AFlipAngle
        {
            location = new ApLocation(-10, 5, 4);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 62;
            priority = 7;
            annotationText = "AFlipAngle";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ATr		defaultpos=<-9 5 0>
        {
            location = new ApLocation(-9, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 63;
            priority = 7;
            annotationText = "ATr";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ATe		defaultpos=<-8 5 0>
        {
            location = new ApLocation(-8, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 64;
            priority = 7;
            annotationText = "ATe";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AEchoNum 		defaultpos=<-7 5 0>
        {
            location = new ApLocation(-7, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 65;
            priority = 7;
            annotationText = "AEchoNum";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ABandwidth 		defaultpos=<-7 5 1>
        {
            location = new ApLocation(-7, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 66;
            priority = 7;
            annotationText = "ABandwidth";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ARcvrType 		defaultpos=<-7 5 2>
        {
            location = new ApLocation(-7, 5, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 67;
            priority = 7;
            annotationText = "ARcvrType";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AInvTime                      defaultpos=<-6 5 0>
        {
            location = new ApLocation(-6, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 68;
            priority = 7;
            annotationText = "AInvTime";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //ACType 		defaultpos=<-5 5 0>
        {
            location = new ApLocation(-5, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 69;
            priority = 7;
            annotationText = "ACType";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //AFiltering 		defaultpos=<-5 5 1>
        {
            location = new ApLocation(-5, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 70;
            priority = 7;
            annotationText = "AFiltering";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AFOV 		defaultpos=<-4 5 0>
        {
            location = new ApLocation(-4, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 71;
            priority = 5;
            annotationText = "AFOV";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //AThk 		defaultpos=<-3 5 0>
        {
            location = new ApLocation(-3, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 72;
            priority = 7;
            annotationText = "AThk";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 18;
            setSeg(seg);
        }

        //ASpacing 		defaultpos=<-3 5 1>
        {
            location = new ApLocation(-3, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 73;
            priority = 7;
            annotationText = "ASpacing";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 18;
            setSeg(seg);
        }

        //ASliceResolution 		defaultpos=<-3 5 2>
        {
            location = new ApLocation(-3, 5, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 74;
            priority = 7;
            annotationText = "ASliceResolution";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 18;
            setSeg(seg);
        }

        //AScanLocation 		defaultpos=<-2 5 0>
        {
            location = new ApLocation(-2, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 75;
            priority = 7;
            annotationText = "AScanLocation";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //AScantime 		defaultpos=<-2 5 1>
        {
            location = new ApLocation(-2, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 76;
            priority = 7;
            annotationText = "AScantime";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //APausetime 		defaultpos=<-2 5 2>
        {
            location = new ApLocation(-2, 5, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 77;
            priority = 7;
            annotationText = "APausetime";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //ANum3Dslabs 		defaultpos=<-2 5 3>
        {
            location = new ApLocation(-2, 5, 3);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 78;
            priority = 7;
            annotationText = "ANum3Dslabs";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //AAcquisitionMatrix 		defaultpos=<-1 5 0>
        {
            location = new ApLocation(-1, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 79;
            priority = 7;
            annotationText = "AAcquisitionMatrix";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }
        //ANumAverage 		defaultpos=<-1 5 1>
        {
            location = new ApLocation(-1, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 80;
            priority = 7;
            annotationText = "ANumAverage";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // ASeSpecAcq 		defaultpos=<0 5 0>
        {
            location = new ApLocation(0, 5, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 81;
            priority = 7;
            annotationText = "ASeSpecAcq";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // AScanOptions 		defaultpos=<0 5 1>
        {
            location = new ApLocation(0, 5, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 82;
            priority = 7;
            annotationText = "AScanOptions";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // ASeDesc 		defaultpos=<0 5 2>
        {
            location = new ApLocation(0, 5, 2);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 83;
            priority = 7;
            annotationText = "ASeDesc";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // ARampedDirection 		defaultpos=<0 5 3>
        {
            location = new ApLocation(0, 5, 3);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 84;
            priority = 7;
            annotationText = "ARampedDirection";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // ATagging 		defaultpos=<0 5 4>
        {
            location = new ApLocation(0, 5, 4);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 85;
            priority = 7;
            annotationText = "ATagging";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // AExcitationMode 		defaultpos=<0 5 5>
        {
            location = new ApLocation(0, 5, 5);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 86;
            priority = 7;
            annotationText = "AExcitationMode";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        // ArasS
        {
            location = new ApLocation(0, 6, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 87;
            priority = 9;
            annotationText = "ArasS";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 11;
            setSeg(seg);
        }


        //ARTTimer
        {
            location = new ApLocation(-9, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 88;
            priority = 7;
            annotationText = "ARTTimer";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 3;
            setSeg(seg);
        }

        //AtiltAverage
        {
            location = new ApLocation(-8, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 89;
            priority = 7;
            annotationText = "AtiltAverage";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //AMagTranOffset
        {
            location = new ApLocation(-7, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 90;
            priority = 7;
            annotationText = "AMagTranOffset";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 19;
            setSeg(seg);
        }

        //ARoiResult97
        {
            location = new ApLocation(-6, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 91;
            priority = 9;
            annotationText = "ARoiResult97";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ARoiResult96
        {
            location = new ApLocation(-5, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 92;
            priority = 9;
            annotationText = "ARoiResult96";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ARoiResult1 defaultpos=<-4 7 0>
        {
            location = new ApLocation(-4, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 93;
            priority = 9;
            annotationText = "ARoiResult1";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ARoiResult2 defaultpos=<-3 7 0>
        {
            location = new ApLocation(-3, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 94;
            priority = 9;
            annotationText = "ARoiResult2";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //ARoiResult3 defaultpos=<-2 7 0>
        {
            location = new ApLocation(-2, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 95;
            priority = 9;
            annotationText = "ARoiResult3";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 21;
            setSeg(seg);
        }

        //AFreqDir defaultpos=<-1 7 0>
        {
            location = new ApLocation(-1, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 96;
            priority = 7;
            annotationText = "AFreqDir";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 9;
            setSeg(seg);
        }

        //AWindowWidth defaultpos=<0 7 0>
        {
            location = new ApLocation(0, 7, 0);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 97;
            priority = 10;
            annotationText = "AWindowWidth";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 50;
            setSeg(seg);
        }

        //AWindowLevel defaultpos=<0 7 1>
        {
            location = new ApLocation(0, 7, 1);
            appearance = new ApAppearance(1, 0, 0, "#ffffff");
            annotationKey = 98;
            priority = 10;
            annotationText = "AWindowLevel";
            seg = new ApSeg();
            seg.location = location;
            seg.appearance = appearance;
            seg.priority = priority;
            seg.name = annotationText;
            seg.annotationKey = annotationKey;
            seg.groupNumber = 50;
            setSeg(seg);
        }

    }

    @Override
    public void reset() {
        this.iC_flt_magStrength_Tesla = false;
        this.iV_flt_magStrength_Tesla = false;
        this.iC_BEST_ScanTime = false;
        this.iV_BEST_ScanTime = false;
        this.iC_AVesselWall = false;
        this.iV_AVesselWall = false;
        this.iC_annot_ihtagfa = false;
        this.iV_annot_ihtagfa = false;
        this.iC_new_fna = false;
        this.iV_new_fna = false;
        this.iC_AviewFilterType = false;
        this.iV_AviewFilterType = false;
        this.iC_nex = false;
        this.iV_nex = false;
        this.iC_echoNum = false;
        this.iV_echoNum = false;
        this.iC_AFOV = false;
        this.iV_AFOV = false;
        this.iC_ARoiResult97 = false;
        this.iV_ARoiResult97 = false;
        this.iC_ARoiResult96 = false;
        this.iV_ARoiResult96 = false;
        this.iC_TI2_1 = false;
        this.iV_TI2_1 = false;
        this.iC_GEMS_thresh_max1 = false;
        this.iV_GEMS_thresh_max1 = false;
        this.iC_int_xmtfreq_Hz = false;
        this.iV_int_xmtfreq_Hz = false;
        this.iC_Velocity_suppress = false;
        this.iV_Velocity_suppress = false;
        this.iC_defaultSizeUnit = false;
        this.iV_defaultSizeUnit = false;
        this.iC_GEMS_iopt = false;
        this.iV_GEMS_iopt = false;
        this.iC_AEchoNum = false;
        this.iV_AEchoNum = false;
        this.iC_dfov = false;
        this.iV_dfov = false;
        this.iC_magStrength = false;
        this.iV_magStrength = false;
        this.iC_acqMatrix = false;
        this.iV_acqMatrix = false;
        this.iC_acqMatrix__0 = false;
        this.iV_acqMatrix__0 = false;
        this.iC_acqMatrix__1 = false;
        this.iV_acqMatrix__1 = false;
        this.iC_acqMatrix__2 = false;
        this.iV_acqMatrix__2 = false;
        this.iC_acqMatrix__3 = false;
        this.iV_acqMatrix__3 = false;
        this.iC_GEMS_venc = false;
        this.iV_GEMS_venc = false;
        this.iC_loc_ras = false;
        this.iV_loc_ras = false;
        this.iC_scanTime = false;
        this.iV_scanTime = false;
        this.iC_ArepPixS_ProbQ = false;
        this.iV_ArepPixS_ProbQ = false;
        this.iC_numAverage = false;
        this.iV_numAverage = false;
        this.iC_APlane_ProbQ = false;
        this.iV_APlane_ProbQ = false;
        this.iC_annot_ihtagging = false;
        this.iV_annot_ihtagging = false;
        this.iC_GEMS_mr_slops = false;
        this.iV_GEMS_mr_slops = false;
        this.iC_seqNameOverride = false;
        this.iV_seqNameOverride = false;
        this.iC_rasSouth = false;
        this.iV_rasSouth = false;
        this.iC_AScantime = false;
        this.iV_AScantime = false;
        this.iC_cType = false;
        this.iV_cType = false;
        this.iC_GEMS_supp_tech = false;
        this.iV_GEMS_supp_tech = false;
        this.iC_theTr = false;
        this.iV_theTr = false;
        this.iC_max_im_ex_time = false;
        this.iV_max_im_ex_time = false;
        this.iC_AViewPerSeg = false;
        this.iV_AViewPerSeg = false;
        this.iC_ASeDesc = false;
        this.iV_ASeDesc = false;
        this.iC_loc = false;
        this.iV_loc = false;
        this.iC_ABolusChasing = false;
        this.iV_ABolusChasing = false;
        this.iC_percentPhasefov = false;
        this.iV_percentPhasefov = false;
        this.iC_nonCOMBimage = false;
        this.iV_nonCOMBimage = false;
        this.iC_AVL4 = false;
        this.iV_AVL4 = false;
        this.iC_tmp_flipDefined = false;
        this.iV_tmp_flipDefined = false;
        this.iC_AVL3 = false;
        this.iV_AVL3 = false;
        this.iC_AVL2 = false;
        this.iV_AVL2 = false;
        this.iC_AVL1 = false;
        this.iV_AVL1 = false;
        this.iC_sctimeSecTmp = false;
        this.iV_sctimeSecTmp = false;
        this.iC_tmp_plane2 = false;
        this.iV_tmp_plane2 = false;
        this.iC_nb_dicomImageType = false;
        this.iV_nb_dicomImageType = false;
        this.iC_brhc_s = false;
        this.iV_brhc_s = false;
        this.iC_GEMS_swappf = false;
        this.iV_GEMS_swappf = false;
        this.iC_ANum3Dslabs = false;
        this.iV_ANum3Dslabs = false;
        this.iC_brhc_r = false;
        this.iV_brhc_r = false;
        this.iC_timerSec = false;
        this.iV_timerSec = false;
        this.iC_nb_tabPos_gradCoil = false;
        this.iV_nb_tabPos_gradCoil = false;
        this.iC_APatientsID = false;
        this.iV_APatientsID = false;
        this.iC_ihfcineim = false;
        this.iV_ihfcineim = false;
        this.iC_AWindowWidth = false;
        this.iV_AWindowWidth = false;
        this.iC_MSDE_VALUE = false;
        this.iV_MSDE_VALUE = false;
        this.iC_theTE = false;
        this.iV_theTE = false;
        this.iC_angle = false;
        this.iV_angle = false;
        this.iC_brhc_a = false;
        this.iV_brhc_a = false;
        this.iC_GEMS_ihtagor = false;
        this.iV_GEMS_ihtagor = false;
        this.iC_GEMS_y_axis_rot = false;
        this.iV_GEMS_y_axis_rot = false;
        this.iC_echoNumber = false;
        this.iV_echoNumber = false;
        this.iC_diffdir = false;
        this.iV_diffdir = false;
        this.iC_diagradName = false;
        this.iV_diagradName = false;
        this.iC_brhc_S = false;
        this.iV_brhc_S = false;
        this.iC_brhc_R = false;
        this.iV_brhc_R = false;
        this.iC_mach_H2O = false;
        this.iV_mach_H2O = false;
        this.iC_currentRotation = false;
        this.iV_currentRotation = false;
        this.iC_AreaUnit = false;
        this.iV_AreaUnit = false;
        this.iC_refphyName = false;
        this.iV_refphyName = false;
        this.iC_isOldscnpcngDefined = false;
        this.iV_isOldscnpcngDefined = false;
        this.iC_GEMS_dfov_rect = false;
        this.iV_GEMS_dfov_rect = false;
        this.iC_RMSNoise = false;
        this.iV_RMSNoise = false;
        this.iC_brhc_A = false;
        this.iV_brhc_A = false;
        this.iC_rasWest = false;
        this.iV_rasWest = false;
        this.iC_roiResult97 = false;
        this.iV_roiResult97 = false;
        this.iC_roiResult96 = false;
        this.iV_roiResult96 = false;
        this.iC_max_se_ex_time = false;
        this.iV_max_se_ex_time = false;
        this.iC_PatEntry = false;
        this.iV_PatEntry = false;
        this.iC_AProjectionAngles = false;
        this.iV_AProjectionAngles = false;
        this.iC_bval = false;
        this.iV_bval = false;
        this.iC_scanLocation = false;
        this.iV_scanLocation = false;
        this.iC_afv = false;
        this.iV_afv = false;
        this.iC_AEffR = false;
        this.iV_AEffR = false;
        this.iC_AtiltAverage = false;
        this.iV_AtiltAverage = false;
        this.iC_ACPhase_ProbQ = false;
        this.iV_ACPhase_ProbQ = false;
        this.iC_URBRHC = false;
        this.iV_URBRHC = false;
        this.iC_annot_tdel = false;
        this.iV_annot_tdel = false;
        this.iC_AHeartRate_ProbQ = false;
        this.iV_AHeartRate_ProbQ = false;
        this.iC_PcurtOrien = false;
        this.iV_PcurtOrien = false;
        this.iC_AMT_headline = false;
        this.iV_AMT_headline = false;
        this.iC_rasNorth = false;
        this.iV_rasNorth = false;
        this.iC_int_cphase = false;
        this.iV_int_cphase = false;
        this.iC_GEMS_vas_collapse = false;
        this.iV_GEMS_vas_collapse = false;
        this.iC_tmp_psdname = false;
        this.iV_tmp_psdname = false;
        this.iC_GEMS_var_echo = false;
        this.iV_GEMS_var_echo = false;
        this.iC_GEMS_contig = false;
        this.iV_GEMS_contig = false;
        this.iC_tmp_plane = false;
        this.iV_tmp_plane = false;
        this.iC_nb_mr_slops = false;
        this.iV_nb_mr_slops = false;
        this.iC_se_no = false;
        this.iV_se_no = false;
        this.iC_GEMS_ctyp = false;
        this.iV_GEMS_ctyp = false;
        this.iC_patname = false;
        this.iV_patname = false;
        this.iC_ratio_H2O = false;
        this.iV_ratio_H2O = false;
        this.iC_mach_NA = false;
        this.iV_mach_NA = false;
        this.iC_flipAngle = false;
        this.iV_flipAngle = false;
        this.iC_slthick = false;
        this.iV_slthick = false;
        this.iC_sequenceName = false;
        this.iV_sequenceName = false;
        this.iC_GEMS_signature_43 = false;
        this.iV_GEMS_signature_43 = false;
        this.iC_AShortPatientName = false;
        this.iV_AShortPatientName = false;
        this.iC_ALocationCenter = false;
        this.iV_ALocationCenter = false;
        this.iC_b_value = false;
        this.iV_b_value = false;
        this.iC_max_im_se_time = false;
        this.iV_max_im_se_time = false;
        this.iC_GEMS_plane = false;
        this.iV_GEMS_plane = false;
        this.iC_sctimeSec = false;
        this.iV_sctimeSec = false;
        this.iC_patsex = false;
        this.iV_patsex = false;
        this.iC_cl_se_no = false;
        this.iV_cl_se_no = false;
        this.iC_GEMS_nex = false;
        this.iV_GEMS_nex = false;
        this.iC_oldscnpcng = false;
        this.iV_oldscnpcng = false;
        this.iC_GEMS_viewsperseg = false;
        this.iV_GEMS_viewsperseg = false;
        this.iC_s_dfov = false;
        this.iV_s_dfov = false;
        this.iC_windowWidth = false;
        this.iV_windowWidth = false;
        this.iC_ARampedDirection = false;
        this.iV_ARampedDirection = false;
        this.iC_pauseIntMin = false;
        this.iV_pauseIntMin = false;
        this.iC_hospname = false;
        this.iV_hospname = false;
        this.iC_acq_date = false;
        this.iV_acq_date = false;
        this.iC_hdvslicelocation = false;
        this.iV_hdvslicelocation = false;
        this.iC_dir_cos_row_S = false;
        this.iV_dir_cos_row_S = false;
        this.iC_se_date = false;
        this.iV_se_date = false;
        this.iC_GEMS_thresh_min1 = false;
        this.iV_GEMS_thresh_min1 = false;
        this.iC_dir_cos_row_P = false;
        this.iV_dir_cos_row_P = false;
        this.iC_currentOrientation = false;
        this.iV_currentOrientation = false;
        this.iC_dir_cos_row_L = false;
        this.iV_dir_cos_row_L = false;
        this.iC_AInterleaves = false;
        this.iV_AInterleaves = false;
        this.iC_birthDate = false;
        this.iV_birthDate = false;
        this.iC_ctr_aCal = false;
        this.iV_ctr_aCal = false;
        this.iC_APlane = false;
        this.iV_APlane = false;
        this.iC_invTime = false;
        this.iV_invTime = false;
        this.iC_GEMS_psdname = false;
        this.iV_GEMS_psdname = false;
        this.iC_signature_43 = false;
        this.iV_signature_43 = false;
        this.iC_GEMS_user24 = false;
        this.iV_GEMS_user24 = false;
        this.iC_xmtfreq = false;
        this.iV_xmtfreq = false;
        this.iC_ARoiResult3 = false;
        this.iV_ARoiResult3 = false;
        this.iC_ihtagging = false;
        this.iV_ihtagging = false;
        this.iC_ARoiResult2 = false;
        this.iV_ARoiResult2 = false;
        this.iC_ARoiResult1 = false;
        this.iV_ARoiResult1 = false;
        this.iC_numAveragesFloat = false;
        this.iV_numAveragesFloat = false;
        this.iC_ex_date = false;
        this.iV_ex_date = false;
        this.iC_fovStr = false;
        this.iV_fovStr = false;
        this.iC_cl_patname = false;
        this.iV_cl_patname = false;
        this.iC_GradientCoil = false;
        this.iV_GradientCoil = false;
        this.iC_ULHC = false;
        this.iV_ULHC = false;
        this.iC_ABandwidth = false;
        this.iV_ABandwidth = false;
        this.iC_AcurrentROT = false;
        this.iV_AcurrentROT = false;
        this.iC_im_date = false;
        this.iV_im_date = false;
        this.iC_norm_row = false;
        this.iV_norm_row = false;
        this.iC_slicenormal_axis = false;
        this.iV_slicenormal_axis = false;
        this.iC_contrastRoute = false;
        this.iV_contrastRoute = false;
        this.iC_timerIntMin = false;
        this.iV_timerIntMin = false;
        this.iC_threshold = false;
        this.iV_threshold = false;
        this.iC_rescaleSlope = false;
        this.iV_rescaleSlope = false;
        this.iC_max_im_se_ex_time = false;
        this.iV_max_im_se_ex_time = false;
        this.iC_SecondaryCap = false;
        this.iV_SecondaryCap = false;
        this.iC_mach_ratio_line_NA = false;
        this.iV_mach_ratio_line_NA = false;
        this.iC_iFlipAngle = false;
        this.iV_iFlipAngle = false;
        this.iC_ABvalue = false;
        this.iV_ABvalue = false;
        this.iC_theHeartRate = false;
        this.iV_theHeartRate = false;
        this.iC_iex_time = false;
        this.iV_iex_time = false;
        this.iC_GEMS_x_axis_rot = false;
        this.iV_GEMS_x_axis_rot = false;
        this.iC_windowTitle = false;
        this.iV_windowTitle = false;
        this.iC_GEMS_rtia_timer = false;
        this.iV_GEMS_rtia_timer = false;
        this.iC_echotrn = false;
        this.iV_echotrn = false;
        this.iC_tiStr = false;
        this.iV_tiStr = false;
        this.iC_cl_patsex = false;
        this.iV_cl_patsex = false;
        this.iC_ctr_rCal = false;
        this.iV_ctr_rCal = false;
        this.iC_invTime2__1 = false;
        this.iV_invTime2__1 = false;
        this.iC_GEMS_ihtagfa = false;
        this.iV_GEMS_ihtagfa = false;
        this.iC_imatrix_Y = false;
        this.iV_imatrix_Y = false;
        this.iC_imatrix_X = false;
        this.iV_imatrix_X = false;
        this.iC_SwingAngle = false;
        this.iV_SwingAngle = false;
        this.iC_GEMS_diff_dir = false;
        this.iV_GEMS_diff_dir = false;
        this.iC_ACType = false;
        this.iV_ACType = false;
        this.iC_annot_ihbspti = false;
        this.iV_annot_ihbspti = false;
        this.iC_ArepPixA_ProbQ = false;
        this.iV_ArepPixA_ProbQ = false;
        this.iC_psdAnnot = false;
        this.iV_psdAnnot = false;
        this.iC_acqType = false;
        this.iV_acqType = false;
        this.iC_AScanLocation = false;
        this.iV_AScanLocation = false;
        this.iC_diagrad = false;
        this.iV_diagrad = false;
        this.iC_cphase = false;
        this.iV_cphase = false;
        this.iC_annot_mt_line1_orig = false;
        this.iV_annot_mt_line1_orig = false;
        this.iC_ATt_ProbQ = false;
        this.iV_ATt_ProbQ = false;
        this.iC_refphy = false;
        this.iV_refphy = false;
        this.iC_mr_flip = false;
        this.iV_mr_flip = false;
        this.iC_im_no = false;
        this.iV_im_no = false;
        this.iC_tmp_flip = false;
        this.iV_tmp_flip = false;
        this.iC_AviewFilterType_ProbQ = false;
        this.iV_AviewFilterType_ProbQ = false;
        this.iC_groupInfo = false;
        this.iV_groupInfo = false;
        this.iC_thkSp = false;
        this.iV_thkSp = false;
        this.iC_sliceResolution = false;
        this.iV_sliceResolution = false;
        this.iC_Pat_position = false;
        this.iV_Pat_position = false;
        this.iC_AEchoTrn = false;
        this.iV_AEchoTrn = false;
        this.iC_tmp_vmode = false;
        this.iV_tmp_vmode = false;
        this.iC_PatPosition = false;
        this.iV_PatPosition = false;
        this.iC_AAccessionNumber = false;
        this.iV_AAccessionNumber = false;
        this.iC_flt_dfov = false;
        this.iV_flt_dfov = false;
        this.iC_flt_rtia_timer = false;
        this.iV_flt_rtia_timer = false;
        this.iC_AcurrentROT_ProbQ = false;
        this.iV_AcurrentROT_ProbQ = false;
        this.iC_ArepPixR_ProbQ = false;
        this.iV_ArepPixR_ProbQ = false;
        this.iC_defaultAreaUnit = false;
        this.iV_defaultAreaUnit = false;
        this.iC_anref = false;
        this.iV_anref = false;
        this.iC_GEMS_ap_loc = false;
        this.iV_GEMS_ap_loc = false;
        this.iC_GEMS_user24n = false;
        this.iV_GEMS_user24n = false;
        this.iC_notCombImage = false;
        this.iV_notCombImage = false;
        this.iC_cl_im_no = false;
        this.iV_cl_im_no = false;
        this.iC_pat_entry = false;
        this.iV_pat_entry = false;
        this.iC_mach_Cr = false;
        this.iV_mach_Cr = false;
        this.iC_ArepPixV = false;
        this.iV_ArepPixV = false;
        this.iC_bandWidth = false;
        this.iV_bandWidth = false;
        this.iC_ArepPixS = false;
        this.iV_ArepPixS = false;
        this.iC_ArepPixR = false;
        this.iV_ArepPixR = false;
        this.iC_ASequenceVariant = false;
        this.iV_ASequenceVariant = false;
        this.iC_ASequenceName = false;
        this.iV_ASequenceName = false;
        this.iC_mach_Ch = false;
        this.iV_mach_Ch = false;
        this.iC_reportPixel_V = false;
        this.iV_reportPixel_V = false;
        this.iC_ArepPixA = false;
        this.iV_ArepPixA = false;
        this.iC_p_bmon = false;
        this.iV_p_bmon = false;
        this.iC_reportPixel_S = false;
        this.iV_reportPixel_S = false;
        this.iC_reportPixel_R = false;
        this.iV_reportPixel_R = false;
        this.iC_isProbeQ_Annot = false;
        this.iV_isProbeQ_Annot = false;
        this.iC_GEMS_satbits = false;
        this.iV_GEMS_satbits = false;
        this.iC_cl_acqType = false;
        this.iV_cl_acqType = false;
        this.iC_pat_position = false;
        this.iV_pat_position = false;
        this.iC_locRasDefined = false;
        this.iV_locRasDefined = false;
        this.iC_truncated = false;
        this.iV_truncated = false;
        this.iC_tiltAngle = false;
        this.iV_tiltAngle = false;
        this.iC_BEST_ScanDate = false;
        this.iV_BEST_ScanDate = false;
        this.iC_reportPixel_A = false;
        this.iV_reportPixel_A = false;
        this.iC_ise_time = false;
        this.iV_ise_time = false;
        this.iC_AwindowTitle = false;
        this.iV_AwindowTitle = false;
        this.iC_pauseStr = false;
        this.iV_pauseStr = false;
        this.iC_imaged_nucleus = false;
        this.iV_imaged_nucleus = false;
        this.iC_isProbeQImage = false;
        this.iV_isProbeQImage = false;
        this.iC_AInvTime = false;
        this.iV_AInvTime = false;
        this.iC_mfgByGE = false;
        this.iV_mfgByGE = false;
        this.iC_scIntMinTmp = false;
        this.iV_scIntMinTmp = false;
        this.iC_SNR = false;
        this.iV_SNR = false;
        this.iC_annot_mt_line2_orig = false;
        this.iV_annot_mt_line2_orig = false;
        this.iC_AAcqTime = false;
        this.iV_AAcqTime = false;
        this.iC_GEMS_rl_loc = false;
        this.iV_GEMS_rl_loc = false;
        this.iC_ASex = false;
        this.iV_ASex = false;
        this.iC_doNeedAnnotations = false;
        this.iV_doNeedAnnotations = false;
        this.iC_AScanOptions = false;
        this.iV_AScanOptions = false;
        this.iC_ex_no = false;
        this.iV_ex_no = false;
        this.iC_Vimaged_nucleus = false;
        this.iV_Vimaged_nucleus = false;
        this.iC_slicenormal_s = false;
        this.iV_slicenormal_s = false;
        this.iC_GEMS_interleaves = false;
        this.iV_GEMS_interleaves = false;
        this.iC_slicenormal_r = false;
        this.iV_slicenormal_r = false;
        this.iC_tmp_psd_annot = false;
        this.iV_tmp_psd_annot = false;
        this.iC_GEMS_numslabs = false;
        this.iV_GEMS_numslabs = false;
        this.iC_GEMS_si_loc = false;
        this.iV_GEMS_si_loc = false;
        this.iC_annot_oprtarr = false;
        this.iV_annot_oprtarr = false;
        this.iC_colonSeparator = false;
        this.iV_colonSeparator = false;
        this.iC_freq_dir = false;
        this.iV_freq_dir = false;
        this.iC_mr_flip_str = false;
        this.iV_mr_flip_str = false;
        this.iC_AprepPulse = false;
        this.iV_AprepPulse = false;
        this.iC_GEMS_tabPos_gradCoil = false;
        this.iV_GEMS_tabPos_gradCoil = false;
        this.iC_filtering = false;
        this.iV_filtering = false;
        this.iC_Manufacturer = false;
        this.iV_Manufacturer = false;
        this.iC_BEST_dim_Y = false;
        this.iV_BEST_dim_Y = false;
        this.iC_BEST_dim_X = false;
        this.iV_BEST_dim_X = false;
        this.iC_slicenormal_a = false;
        this.iV_slicenormal_a = false;
        this.iC_trunc2 = false;
        this.iV_trunc2 = false;
        this.iC_gradShimValues = false;
        this.iV_gradShimValues = false;
        this.iC_notMfgByGE = false;
        this.iV_notMfgByGE = false;
        this.iC_trunc1 = false;
        this.iV_trunc1 = false;
        this.iC_annot_rtpoint = false;
        this.iV_annot_rtpoint = false;
        this.iC_patage = false;
        this.iV_patage = false;
        this.iC_GEMS_flax = false;
        this.iV_GEMS_flax = false;
        this.iC_iim_time = false;
        this.iV_iim_time = false;
        this.iC_cl_ex_no = false;
        this.iV_cl_ex_no = false;
        this.iC_pixelSpacing = false;
        this.iV_pixelSpacing = false;
        this.iC_max_time = false;
        this.iV_max_time = false;
        this.iC_GEMS_spectro_quantitations = false;
        this.iV_GEMS_spectro_quantitations = false;
        this.iC_GEMS_OLD_dim_Y = false;
        this.iV_GEMS_OLD_dim_Y = false;
        this.iC_AGEMS_duration_of_label_or_control_pulse = false;
        this.iV_AGEMS_duration_of_label_or_control_pulse = false;
        this.iC_GEMS_OLD_dim_X = false;
        this.iV_GEMS_OLD_dim_X = false;
        this.iC_priv_rtpoint = false;
        this.iV_priv_rtpoint = false;
        this.iC_viewPerSeg = false;
        this.iV_viewPerSeg = false;
        this.iC_contrast_route = false;
        this.iV_contrast_route = false;
        this.iC_int_tr = false;
        this.iV_int_tr = false;
        this.iC_ideal_quant_flag = false;
        this.iV_ideal_quant_flag = false;
        this.iC_AAcquisitionMatrix = false;
        this.iV_AAcquisitionMatrix = false;
        this.iC_sop_class_uid = false;
        this.iV_sop_class_uid = false;
        this.iC_int_te = false;
        this.iV_int_te = false;
        this.iC_roiResult3 = false;
        this.iV_roiResult3 = false;
        this.iC_max_im_ex_date = false;
        this.iV_max_im_ex_date = false;
        this.iC_roiResult2 = false;
        this.iV_roiResult2 = false;
        this.iC_roiResult1 = false;
        this.iV_roiResult1 = false;
        this.iC_GEMS_filter_mode = false;
        this.iV_GEMS_filter_mode = false;
        this.iC_tagging = false;
        this.iV_tagging = false;
        this.iC_AHospName = false;
        this.iV_AHospName = false;
        this.iC_seSpecAcq = false;
        this.iV_seSpecAcq = false;
        this.iC_ArepPixV_ProbQ = false;
        this.iV_ArepPixV_ProbQ = false;
        this.iC_dfov_100ths = false;
        this.iV_dfov_100ths = false;
        this.iC_AGEMS_ap_loc = false;
        this.iV_AGEMS_ap_loc = false;
        this.iC_AzoomFactor = false;
        this.iV_AzoomFactor = false;
        this.iC_interleaves = false;
        this.iV_interleaves = false;
        this.iC_GEMS_OLD_ctr_S = false;
        this.iV_GEMS_OLD_ctr_S = false;
        this.iC_flt_tr = false;
        this.iV_flt_tr = false;
        this.iC_GEMS_OLD_ctr_R = false;
        this.iV_GEMS_OLD_ctr_R = false;
        this.iC_Aimaged_nucleus = false;
        this.iV_Aimaged_nucleus = false;
        this.iC_flt_ti = false;
        this.iV_flt_ti = false;
        this.iC_modelName = false;
        this.iV_modelName = false;
        this.iC_sw_version = false;
        this.iV_sw_version = false;
        this.iC_isB_valueDefined = false;
        this.iV_isB_valueDefined = false;
        this.iC_flt_te = false;
        this.iV_flt_te = false;
        this.iC_GEMS_OLD_ctr_A = false;
        this.iV_GEMS_OLD_ctr_A = false;
        this.iC_mach_ratio_line_Cr_2 = false;
        this.iV_mach_ratio_line_Cr_2 = false;
        this.iC_ATagging = false;
        this.iV_ATagging = false;
        this.iC_mach_ratio_line_Cr_1 = false;
        this.iV_mach_ratio_line_Cr_1 = false;
        this.iC_annot_mt_line3_orig = false;
        this.iV_annot_mt_line3_orig = false;
        this.iC_AMENCFactor = false;
        this.iV_AMENCFactor = false;
        this.iC_planeString = false;
        this.iV_planeString = false;
        this.iC_p_bdate = false;
        this.iV_p_bdate = false;
        this.iC_preTrunc = false;
        this.iV_preTrunc = false;
        this.iC_oprtarr = false;
        this.iV_oprtarr = false;
        this.iC_GEMS_rbpm = false;
        this.iV_GEMS_rbpm = false;
        this.iC_stretchDescription = false;
        this.iV_stretchDescription = false;
        this.iC_scIntMin = false;
        this.iV_scIntMin = false;
        this.iC_ex_verscre = false;
        this.iV_ex_verscre = false;
        this.iC_dfov_rect_1ths = false;
        this.iV_dfov_rect_1ths = false;
        this.iC_max_se_ex_date = false;
        this.iV_max_se_ex_date = false;
        this.iC_APsdAnnot = false;
        this.iV_APsdAnnot = false;
        this.iC_scanOptions = false;
        this.iV_scanOptions = false;
        this.iC_imode = false;
        this.iV_imode = false;
        this.iC_imageWidth = false;
        this.iV_imageWidth = false;
        this.iC_thePlane = false;
        this.iV_thePlane = false;
        this.iC_RMS_line = false;
        this.iV_RMS_line = false;
        this.iC_AGEMS_rl_loc = false;
        this.iV_AGEMS_rl_loc = false;
        this.iC_LateralOffset = false;
        this.iV_LateralOffset = false;
        this.iC_st_val1 = false;
        this.iV_st_val1 = false;
        this.iC_ImageTypeTag = false;
        this.iV_ImageTypeTag = false;
        this.iC_ALongPatientName = false;
        this.iV_ALongPatientName = false;
        this.iC_ATt = false;
        this.iV_ATt = false;
        this.iC_cl_patage = false;
        this.iV_cl_patage = false;
        this.iC_normalImage = false;
        this.iV_normalImage = false;
        this.iC_ATr = false;
        this.iV_ATr = false;
        this.iC_tlhc_S = false;
        this.iV_tlhc_S = false;
        this.iC_tlhc_R = false;
        this.iV_tlhc_R = false;
        this.iC_tmp_flip_double = false;
        this.iV_tmp_flip_double = false;
        this.iC_ATimer = false;
        this.iV_ATimer = false;
        this.iC_AGEMS_si_loc = false;
        this.iV_AGEMS_si_loc = false;
        this.iC_ATe = false;
        this.iV_ATe = false;
        this.iC_mach_mI = false;
        this.iV_mach_mI = false;
        this.iC_tlhc_A = false;
        this.iV_tlhc_A = false;
        this.iC_GEMS_ref_MOI = false;
        this.iV_GEMS_ref_MOI = false;
        this.iC_ARapidFrame = false;
        this.iV_ARapidFrame = false;
        this.iC_GEMS_ap_len = false;
        this.iV_GEMS_ap_len = false;
        this.iC_AMT8 = false;
        this.iV_AMT8 = false;
        this.iC_cname = false;
        this.iV_cname = false;
        this.iC_triggerTime = false;
        this.iV_triggerTime = false;
        this.iC_acqMatrix_3 = false;
        this.iV_acqMatrix_3 = false;
        this.iC_GEMS_se_pseq = false;
        this.iV_GEMS_se_pseq = false;
        this.iC_acqMatrix_2 = false;
        this.iV_acqMatrix_2 = false;
        this.iC_nb_of_phases = false;
        this.iV_nb_of_phases = false;
        this.iC_acqMatrix_1 = false;
        this.iV_acqMatrix_1 = false;
        this.iC_excitation_mode = false;
        this.iV_excitation_mode = false;
        this.iC_acqMatrix_0 = false;
        this.iV_acqMatrix_0 = false;
        this.iC_spacing = false;
        this.iV_spacing = false;
        this.iC_ASe = false;
        this.iV_ASe = false;
        this.iC_rcvrType = false;
        this.iV_rcvrType = false;
        this.iC_pauseTime = false;
        this.iV_pauseTime = false;
        this.iC_theSequenceName = false;
        this.iV_theSequenceName = false;
        this.iC_contrastAgent = false;
        this.iV_contrastAgent = false;
        this.iC_NGEMS_users_mr2 = false;
        this.iV_NGEMS_users_mr2 = false;
        this.iC_NGEMS_users_mr1 = false;
        this.iV_NGEMS_users_mr1 = false;
        this.iC_GEMS_numecho = false;
        this.iV_GEMS_numecho = false;
        this.iC_ASpacing = false;
        this.iV_ASpacing = false;
        this.iC_theScanOptions = false;
        this.iV_theScanOptions = false;
        this.iC_annot_mt_line4_orig = false;
        this.iV_annot_mt_line4_orig = false;
        this.iC_max_im_se_date = false;
        this.iV_max_im_se_date = false;
        this.iC_scanspacing = false;
        this.iV_scanspacing = false;
        this.iC_ratio_NA = false;
        this.iV_ratio_NA = false;
        this.iC_repetitionTime = false;
        this.iV_repetitionTime = false;
        this.iC_GEMS_users_mr__23 = false;
        this.iV_GEMS_users_mr__23 = false;
        this.iC_GEMS_users_mr__11 = false;
        this.iV_GEMS_users_mr__11 = false;
        this.iC_GEMS_users_mr__10 = false;
        this.iV_GEMS_users_mr__10 = false;
        this.iC_GEMS_users_mr__9 = false;
        this.iV_GEMS_users_mr__9 = false;
        this.iC_GEMS_users_mr__8 = false;
        this.iV_GEMS_users_mr__8 = false;
        this.iC_GEMS_users_mr__7 = false;
        this.iV_GEMS_users_mr__7 = false;
        this.iC_GEMS_users_mr__6 = false;
        this.iV_GEMS_users_mr__6 = false;
        this.iC_GEMS_users_mr__5 = false;
        this.iV_GEMS_users_mr__5 = false;
        this.iC_GEMS_users_mr__4 = false;
        this.iV_GEMS_users_mr__4 = false;
        this.iC_GEMS_users_mr__3 = false;
        this.iV_GEMS_users_mr__3 = false;
        this.iC_GEMS_users_mr__2 = false;
        this.iV_GEMS_users_mr__2 = false;
        this.iC_GEMS_users_mr__1 = false;
        this.iV_GEMS_users_mr__1 = false;
        this.iC_GEMS_users_mr__0 = false;
        this.iV_GEMS_users_mr__0 = false;
        this.iC_GEMS_users_mr = false;
        this.iV_GEMS_users_mr = false;
        this.iC_GEMS_ihbspti = false;
        this.iV_GEMS_ihbspti = false;
        this.iC_megData = false;
        this.iV_megData = false;
        this.iC_nb_mr_slops_10_17 = false;
        this.iV_nb_mr_slops_10_17 = false;
        this.iC_ulhc_s = false;
        this.iV_ulhc_s = false;
        this.iC_ulhc_r = false;
        this.iV_ulhc_r = false;
        this.iC_GEMS_rl_len = false;
        this.iV_GEMS_rl_len = false;
        this.iC_cardiacPhase = false;
        this.iV_cardiacPhase = false;
        this.iC_dfov_rect_10ths = false;
        this.iV_dfov_rect_10ths = false;
        this.iC_dfov_str = false;
        this.iV_dfov_str = false;
        this.iC_ulhc_a = false;
        this.iV_ulhc_a = false;
        this.iC_dlReconLevel = false;
        this.iV_dlReconLevel = false;
        this.iC_GEMS_overlaps = false;
        this.iV_GEMS_overlaps = false;
        this.iC_trStr = false;
        this.iV_trStr = false;
        this.iC_rampedDirection = false;
        this.iV_rampedDirection = false;
        this.iC_flt_concatSat = false;
        this.iV_flt_concatSat = false;
        this.iC_GEMS_si_len = false;
        this.iV_GEMS_si_len = false;
        this.iC_acquisitionMatrix = false;
        this.iV_acquisitionMatrix = false;
        this.iC_megDataValue = false;
        this.iV_megDataValue = false;
        this.iC_AFlipAngle = false;
        this.iV_AFlipAngle = false;
        this.iC_ARcvrType = false;
        this.iV_ARcvrType = false;
        this.iC_GEMS_OLD_obplane = false;
        this.iV_GEMS_OLD_obplane = false;
        this.iC_PhaseImage = false;
        this.iV_PhaseImage = false;
        this.iC_GEMS_sctime = false;
        this.iV_GEMS_sctime = false;
        this.iC_APP = false;
        this.iV_APP = false;
        this.iC_APrefixName = false;
        this.iV_APrefixName = false;
        this.iC_position = false;
        this.iV_position = false;
        this.iC_mach_ratio_line_mI = false;
        this.iV_mach_ratio_line_mI = false;
        this.iC_GEMS_duration_of_label_or_control_pulse = false;
        this.iV_GEMS_duration_of_label_or_control_pulse = false;
        this.iC_numAverages = false;
        this.iV_numAverages = false;
        this.iC_AProbeQPsdAnnot = false;
        this.iV_AProbeQPsdAnnot = false;
        this.iC_currentFilterDescription = false;
        this.iV_currentFilterDescription = false;
        this.iC_AccessionNumber = false;
        this.iV_AccessionNumber = false;
        this.iC_APA = false;
        this.iV_APA = false;
        this.iC_ArasW = false;
        this.iV_ArasW = false;
        this.iC_AAge = false;
        this.iV_AAge = false;
        this.iC_ArasS = false;
        this.iV_ArasS = false;
        this.iC_ALocationMod = false;
        this.iV_ALocationMod = false;
        this.iC_GEMS_slquant = false;
        this.iV_GEMS_slquant = false;
        this.iC_ArasN = false;
        this.iV_ArasN = false;
        this.iC_Pimode = false;
        this.iV_Pimode = false;
        this.iC_GEMS_locsperslab = false;
        this.iV_GEMS_locsperslab = false;
        this.iC_norm_col = false;
        this.iV_norm_col = false;
        this.iC_AManufacturer = false;
        this.iV_AManufacturer = false;
        this.iC_ArasE = false;
        this.iV_ArasE = false;
        this.iC_max_im_se_ex_date = false;
        this.iV_max_im_se_ex_date = false;
        this.iC_GEMS_projAngle = false;
        this.iV_GEMS_projAngle = false;
        this.iC_GEMS_mr_slops_10_17 = false;
        this.iV_GEMS_mr_slops_10_17 = false;
        this.iC_ABirthDate = false;
        this.iV_ABirthDate = false;
        this.iC_iex_date = false;
        this.iV_iex_date = false;
        this.iC_magtran_offset = false;
        this.iV_magtran_offset = false;
        this.iC_MonthOfBirth = false;
        this.iV_MonthOfBirth = false;
        this.iC_AGEMS_ap_len = false;
        this.iV_AGEMS_ap_len = false;
        this.iC_flt_loc = false;
        this.iV_flt_loc = false;
        this.iC_annot_mt_line5_orig = false;
        this.iV_annot_mt_line5_orig = false;
        this.iC_SEPARATOR = false;
        this.iV_SEPARATOR = false;
        this.iC_zoomFactor = false;
        this.iV_zoomFactor = false;
        this.iC_GEMS_cphasenum = false;
        this.iV_GEMS_cphasenum = false;
        this.iC_timerMinutes = false;
        this.iV_timerMinutes = false;
        this.iC_combImage = false;
        this.iV_combImage = false;
        this.iC_trhc_S = false;
        this.iV_trhc_S = false;
        this.iC_GEMS_rl_loc1 = false;
        this.iV_GEMS_rl_loc1 = false;
        this.iC_trhc_R = false;
        this.iV_trhc_R = false;
        this.iC_GEMS_rcvrtype = false;
        this.iV_GEMS_rcvrtype = false;
        this.iC_APatientName = false;
        this.iV_APatientName = false;
        this.iC_sliceorientation = false;
        this.iV_sliceorientation = false;
        this.iC_dfov_rect_100ths = false;
        this.iV_dfov_rect_100ths = false;
        this.iC_DPREC_sloc = false;
        this.iV_DPREC_sloc = false;
        this.iC_ANumAverage = false;
        this.iV_ANumAverage = false;
        this.iC_AContrast = false;
        this.iV_AContrast = false;
        this.iC_patid = false;
        this.iV_patid = false;
        this.iC_tmp_imode = false;
        this.iV_tmp_imode = false;
        this.iC_trhc_A = false;
        this.iV_trhc_A = false;
        this.iC_MENCFactor = false;
        this.iV_MENCFactor = false;
        this.iC_inversionTime = false;
        this.iV_inversionTime = false;
        this.iC_scanSequence = false;
        this.iV_scanSequence = false;
        this.iC_AMiddleName = false;
        this.iV_AMiddleName = false;
        this.iC_megIntValue = false;
        this.iV_megIntValue = false;
        this.iC_GEMS_npw_factor = false;
        this.iV_GEMS_npw_factor = false;
        this.iC_AThreshold = false;
        this.iV_AThreshold = false;
        this.iC_pauseSec = false;
        this.iV_pauseSec = false;
        this.iC_sctimeMinutes = false;
        this.iV_sctimeMinutes = false;
        this.iC_GEMR_Average = false;
        this.iV_GEMR_Average = false;
        this.iC_NGEMS_users_mr = false;
        this.iV_NGEMS_users_mr = false;
        this.iC_Pfrac_echo = false;
        this.iV_Pfrac_echo = false;
        this.iC_cl_patid = false;
        this.iV_cl_patid = false;
        this.iC_GEMS_imode = false;
        this.iV_GEMS_imode = false;
        this.iC_tmp_cname = false;
        this.iV_tmp_cname = false;
        this.iC_AShortPatID = false;
        this.iV_AShortPatID = false;
        this.iC_AGEMS_rl_len = false;
        this.iV_AGEMS_rl_len = false;
        this.iC_GEMS_rtpoint = false;
        this.iV_GEMS_rtpoint = false;
        this.iC_AHeartRate = false;
        this.iV_AHeartRate = false;
        this.iC_asset_type6 = false;
        this.iV_asset_type6 = false;
        this.iC_triggerTimeFloat = false;
        this.iV_triggerTimeFloat = false;
        this.iC_AThk = false;
        this.iV_AThk = false;
        this.iC_se_desc = false;
        this.iV_se_desc = false;
        this.iC_AGEMS_si_len = false;
        this.iV_AGEMS_si_len = false;
        this.iC_dir_cos_col_S = false;
        this.iV_dir_cos_col_S = false;
        this.iC_scanSeq = false;
        this.iV_scanSeq = false;
        this.iC_dir_cos_col_P = false;
        this.iV_dir_cos_col_P = false;
        this.iC_GEMS_scanVariant = false;
        this.iV_GEMS_scanVariant = false;
        this.iC_dir_cos_col_L = false;
        this.iV_dir_cos_col_L = false;
        this.iC_norm_S = false;
        this.iV_norm_S = false;
        this.iC_GEMS_pausetime = false;
        this.iV_GEMS_pausetime = false;
        this.iC_norm_R = false;
        this.iV_norm_R = false;
        this.iC_se_type = false;
        this.iV_se_type = false;
        this.iC_urhc_s = false;
        this.iV_urhc_s = false;
        this.iC_GEMS_usage_tag = false;
        this.iV_GEMS_usage_tag = false;
        this.iC_urhc_r = false;
        this.iV_urhc_r = false;
        this.iC_Pbndwth = false;
        this.iV_Pbndwth = false;
        this.iC_cl_scanOptions = false;
        this.iV_cl_scanOptions = false;
        this.iC_ctr_S = false;
        this.iV_ctr_S = false;
        this.iC_ctr_R = false;
        this.iV_ctr_R = false;
        this.iC_norm_A = false;
        this.iV_norm_A = false;
        this.iC_annot_mt_line6_orig = false;
        this.iV_annot_mt_line6_orig = false;
        this.iC_urhc_a = false;
        this.iV_urhc_a = false;
        this.iC_annot_mt_line8 = false;
        this.iV_annot_mt_line8 = false;
        this.iC_GEMS_OLD_loc_ras = false;
        this.iV_GEMS_OLD_loc_ras = false;
        this.iC_annot_mt_line7 = false;
        this.iV_annot_mt_line7 = false;
        this.iC_AIm = false;
        this.iV_AIm = false;
        this.iC_annot_mt_line6 = false;
        this.iV_annot_mt_line6 = false;
        this.iC_annot_mt_line5 = false;
        this.iV_annot_mt_line5 = false;
        this.iC_annot_mt_line4 = false;
        this.iV_annot_mt_line4 = false;
        this.iC_annot_mt_line3 = false;
        this.iV_annot_mt_line3 = false;
        this.iC_contrast_agent = false;
        this.iV_contrast_agent = false;
        this.iC_annot_mt_line2 = false;
        this.iV_annot_mt_line2 = false;
        this.iC_annot_mt_line1 = false;
        this.iV_annot_mt_line1 = false;
        this.iC_timedateFormat = false;
        this.iV_timedateFormat = false;
        this.iC_AGivenName = false;
        this.iV_AGivenName = false;
        this.iC_AFlow = false;
        this.iV_AFlow = false;
        this.iC_GEMS_inplane_freq_dir = false;
        this.iV_GEMS_inplane_freq_dir = false;
        this.iC_ctr_A = false;
        this.iV_ctr_A = false;
        this.iC_GEMS_se_typ = false;
        this.iV_GEMS_se_typ = false;
        this.iC_annot_vl_line4 = false;
        this.iV_annot_vl_line4 = false;
        this.iC_annot_vl_line3 = false;
        this.iV_annot_vl_line3 = false;
        this.iC_annot_vl_line2 = false;
        this.iV_annot_vl_line2 = false;
        this.iC_annot_vl_line1 = false;
        this.iV_annot_vl_line1 = false;
        this.iC_deriveDescr = false;
        this.iV_deriveDescr = false;
        this.iC_echo_trn_len = false;
        this.iV_echo_trn_len = false;
        this.iC_rapidFrame = false;
        this.iV_rapidFrame = false;
        this.iC_imgs_in_acq = false;
        this.iV_imgs_in_acq = false;
        this.iC_ratio_Cr = false;
        this.iV_ratio_Cr = false;
        this.iC_AGEMS_ref_MOI = false;
        this.iV_AGEMS_ref_MOI = false;
        this.iC_shift_S = false;
        this.iV_shift_S = false;
        this.iC_AGroupInfo = false;
        this.iV_AGroupInfo = false;
        this.iC_sequenceVariant = false;
        this.iV_sequenceVariant = false;
        this.iC_shift_P = false;
        this.iV_shift_P = false;
        this.iC_isGEMS_obplaneDefined = false;
        this.iV_isGEMS_obplaneDefined = false;
        this.iC_shift_L = false;
        this.iV_shift_L = false;
        this.iC_ratio_Ch = false;
        this.iV_ratio_Ch = false;
        this.iC_ise_date = false;
        this.iV_ise_date = false;
        this.iC_ASuffixName = false;
        this.iV_ASuffixName = false;
        this.iC_hrtrate = false;
        this.iV_hrtrate = false;
        this.iC_iopt3 = false;
        this.iV_iopt3 = false;
        this.iC_iopt2 = false;
        this.iV_iopt2 = false;
        this.iC_iopt1 = false;
        this.iV_iopt1 = false;
        this.iC_SizeUnit = false;
        this.iV_SizeUnit = false;
        this.iC_mach_ratio_line_H2O = false;
        this.iV_mach_ratio_line_H2O = false;
        this.iC_AAcqDate = false;
        this.iV_AAcqDate = false;
        this.iC_mach_ratio_lines = false;
        this.iV_mach_ratio_lines = false;
        this.iC_f_dfov_rect_mm = false;
        this.iV_f_dfov_rect_mm = false;
        this.iC_current_phase = false;
        this.iV_current_phase = false;
        this.iC_p_byear = false;
        this.iV_p_byear = false;
        this.iC_annot_ihtagor = false;
        this.iV_annot_ihtagor = false;
        this.iC_BEST_freq_dir = false;
        this.iV_BEST_freq_dir = false;
        this.iC_AFreqDir = false;
        this.iV_AFreqDir = false;
        this.iC_bandwidth = false;
        this.iV_bandwidth = false;
        this.iC_num3dSlabs = false;
        this.iV_num3dSlabs = false;
        this.iC_flt_ti2 = false;
        this.iV_flt_ti2 = false;
        this.iC_annot_ihfcinent = false;
        this.iV_annot_ihfcinent = false;
        this.iC_AAverage = false;
        this.iV_AAverage = false;
        this.iC_acq_time = false;
        this.iV_acq_time = false;
        this.iC_AProbeQTR = false;
        this.iV_AProbeQTR = false;
        this.iC_fov = false;
        this.iV_fov = false;
        this.iC_se_time = false;
        this.iV_se_time = false;
        this.iC_AWindowLevel = false;
        this.iV_AWindowLevel = false;
        this.iC_AProbeQTE = false;
        this.iV_AProbeQTE = false;
        this.iC_iim_date = false;
        this.iV_iim_date = false;
        this.iC_AI18MonthOfBirth = false;
        this.iV_AI18MonthOfBirth = false;
        this.iC_AEx = false;
        this.iV_AEx = false;
        this.iC_fovStrDefined = false;
        this.iV_fovStrDefined = false;
        this.iC_max_date = false;
        this.iV_max_date = false;
        this.iC_ACPhase = false;
        this.iV_ACPhase = false;
        this.iC_fns = false;
        this.iV_fns = false;
        this.iC_annot_mt_line7_orig = false;
        this.iV_annot_mt_line7_orig = false;
        this.iC_fnr = false;
        this.iV_fnr = false;
        this.iC_ClipPatientName = false;
        this.iV_ClipPatientName = false;
        this.iC_dfov_rect_str = false;
        this.iV_dfov_rect_str = false;
        this.iC_slicedirection = false;
        this.iV_slicedirection = false;
        this.iC_ex_time = false;
        this.iV_ex_time = false;
        this.iC_fna = false;
        this.iV_fna = false;
        this.iC_imageHeight = false;
        this.iV_imageHeight = false;
        this.iC_ARTTimer = false;
        this.iV_ARTTimer = false;
        this.iC_im_time = false;
        this.iV_im_time = false;
        this.iC_isFullGEMS = false;
        this.iV_isFullGEMS = false;
        this.iC_AcurrentFL_ProbQ = false;
        this.iV_AcurrentFL_ProbQ = false;
        this.iC_tmp_fnr = false;
        this.iV_tmp_fnr = false;
        this.iC_AFiltering = false;
        this.iV_AFiltering = false;
        this.iC_AScanSequence = false;
        this.iV_AScanSequence = false;
        this.iC_sctimeStr = false;
        this.iV_sctimeStr = false;
        this.iC_users_mr_23 = false;
        this.iV_users_mr_23 = false;
        this.iC_spacingFloat = false;
        this.iV_spacingFloat = false;
        this.iC_ctr_sCal = false;
        this.iV_ctr_sCal = false;
        this.iC_PimageType3 = false;
        this.iV_PimageType3 = false;
        this.iC_PimageType2 = false;
        this.iV_PimageType2 = false;
        this.iC_PimageType1 = false;
        this.iV_PimageType1 = false;
        this.iC_PimageType0 = false;
        this.iV_PimageType0 = false;
        this.iC_ihtagspc = false;
        this.iV_ihtagspc = false;
        this.iC_ModelName = false;
        this.iV_ModelName = false;
        this.iC_f_dfov_tmp = false;
        this.iV_f_dfov_tmp = false;
        this.iC_bolusChasing = false;
        this.iV_bolusChasing = false;
        this.iC_GEMS_pseq = false;
        this.iV_GEMS_pseq = false;
        this.iC_int_num_diff_dirs = false;
        this.iV_int_num_diff_dirs = false;
        this.iC_int_magStrength_Gauss = false;
        this.iV_int_magStrength_Gauss = false;
        this.iC_GEMS_thk_disclmr = false;
        this.iV_GEMS_thk_disclmr = false;
        this.iC_dfov_1ths = false;
        this.iV_dfov_1ths = false;
        this.iC_Anpwfactor = false;
        this.iV_Anpwfactor = false;
        this.iC_freq_Y = false;
        this.iV_freq_Y = false;
        this.iC_freq_X = false;
        this.iV_freq_X = false;
        this.iC_ASeSpecAcq = false;
        this.iV_ASeSpecAcq = false;
        this.iC_teStr = false;
        this.iV_teStr = false;
        this.iC_isNotGEMS = false;
        this.iV_isNotGEMS = false;
        this.iC_AFamilyName = false;
        this.iV_AFamilyName = false;
        this.iC_annot_ihfcineim = false;
        this.iV_annot_ihfcineim = false;
        this.iC_triggerDelay = false;
        this.iV_triggerDelay = false;
        this.iC_cl_ModelName = false;
        this.iV_cl_ModelName = false;
        this.iC_dicomImageType = false;
        this.iV_dicomImageType = false;
        this.iC_ASliceResolution = false;
        this.iV_ASliceResolution = false;
        this.iC_mach_ratio_table_string = false;
        this.iV_mach_ratio_table_string = false;
        this.iC_GEMS_fphase = false;
        this.iV_GEMS_fphase = false;
        this.iC_AModelName = false;
        this.iV_AModelName = false;
        this.iC_ramped_direction = false;
        this.iV_ramped_direction = false;
        this.iC_annot_mt_line8_orig = false;
        this.iV_annot_mt_line8_orig = false;
        this.iC_GEMS_z_axis_rot = false;
        this.iV_GEMS_z_axis_rot = false;
        this.iC_GEMS_offsetfreq = false;
        this.iV_GEMS_offsetfreq = false;
        this.iC_windowLevel = false;
        this.iV_windowLevel = false;
        this.iC_lang = false;
        this.iV_lang = false;
        this.iC_patientName = false;
        this.iV_patientName = false;
        this.iC_GEMS_frac_echo = false;
        this.iV_GEMS_frac_echo = false;
        this.iC_pauseMinutes = false;
        this.iV_pauseMinutes = false;
        this.iC_GEMS_mr_slop_float_2 = false;
        this.iV_GEMS_mr_slop_float_2 = false;
        this.iC_echoTime = false;
        this.iV_echoTime = false;
        this.iC_table_entry = false;
        this.iV_table_entry = false;
        this.iC_ratio_mI = false;
        this.iV_ratio_mI = false;
        this.iC_seDesc = false;
        this.iV_seDesc = false;
        this.iC_cl_se_desc = false;
        this.iV_cl_se_desc = false;
        this.iC_APausetime = false;
        this.iV_APausetime = false;
        this.iC_cl_scanSeq = false;
        this.iV_cl_scanSeq = false;
        this.iC_SNR_line = false;
        this.iV_SNR_line = false;
        this.iC_rasEast = false;
        this.iV_rasEast = false;
        this.iC_MSDE_Direction = false;
        this.iV_MSDE_Direction = false;
        this.iC_F_dfov_rect = false;
        this.iV_F_dfov_rect = false;
        this.iC_flt_projAngle = false;
        this.iV_flt_projAngle = false;
        this.iC_seType = false;
        this.iV_seType = false;
        this.iC_AcurrentFL = false;
        this.iV_AcurrentFL = false;
        this.iC_nominal_interval = false;
        this.iV_nominal_interval = false;
        this.iC_areDimsDefined = false;
        this.iV_areDimsDefined = false;
        this.iC_echonum = false;
        this.iV_echonum = false;
        this.iC_GEMS_obplane = false;
        this.iV_GEMS_obplane = false;
        this.iC_GEMS_effechospace = false;
        this.iV_GEMS_effechospace = false;
        this.iC_dfov_10ths = false;
        this.iV_dfov_10ths = false;
        this.iC_slicelocation = false;
        this.iV_slicelocation = false;
        this.iC_APrepPulse = false;
        this.iV_APrepPulse = false;
        this.iC_GEMS_assetType = false;
        this.iV_GEMS_assetType = false;
        this.iC_GEMS_prodid = false;
        this.iV_GEMS_prodid = false;
        this.iC_AMagTranOffset = false;
        this.iV_AMagTranOffset = false;
        this.iC_ihfcinent = false;
        this.iV_ihfcinent = false;
        this.iC_AExcitationMode = false;
        this.iV_AExcitationMode = false;
        this.iC_new_fnr = false;
        this.iV_new_fnr = false;
        this.iC_AFreqOff = false;
        this.iV_AFreqOff = false;
        this.iC_pixsize_Y = false;
        this.iV_pixsize_Y = false;
        this.iC_pixsize_X = false;
        this.iV_pixsize_X = false;
    }

    /**
     * Set the String value for the Runtime variable whose name is given by <i>name</i>.
     *
     * @param name Name of the Runtime variable.
     * @param val Value of the Runtime variable.
     */
    @Override
    public void setRTVar(String name, String val) {
        super.setRTVar(name, val);
    }

    /**
     * Set the int value for the Runtime variable whose name is given by <i>name</i>.
     *
     * @param name Name of the Runtime variable.
     * @param val Value of the Runtime variable.
     */
    @Override
    public void setRTVar(String name, int val) {
        super.setRTVar(name, val);
    }

    /**
     * Set the double value for the Runtime variable whose name is given by <i>name</i>.
     *
     * @param name Name of the Runtime variable.
     * @param val Value of the Runtime variable.
     */
    @Override
    public void setRTVar(String name, double val) {
        super.setRTVar(name, val);
    }

    @Override
    public int getNumberOfLocations() {
        return nbLocations;
    }

    /**
     * Returns the description stored at the given cell, or null when the cell is out of range.
     *
     * @param row int.
     * @param col int.
     */
    @Override
    public String getTooltip(int row, int col) {
        if (row >= 0 && row < descriptions.length && col >= 0 && col < descriptions[row].length) {
            return descriptions[row][col];
        }
        return null;
    }

    /*
     * Every derived annotation value is cached behind an iC_ flag; clearing a flag makes the
     * values that depend on it be recomputed on the next build.
     */
    @Override
    public void build(ApStyle apStyle) {
        ApDicomElement sop_class_uidElem = valueAccessor.getValue(8, 22, 0, 2);
        sop_class_uid = sop_class_uidElem.apdString;
        iV_sop_class_uid = sop_class_uidElem.isValued;
        if (!iC_SecondaryCap) {
            SecondaryCap = iV_sop_class_uid ? sop_class_uid.equals("1.2.840.10008.5.1.4.1.1.7") : false;
            iC_SecondaryCap = true;
            iC_APlane = false;
            iC_ABvalue = false;
            iC_ACPhase = false;
            iC_normalImage = false;
            iC_AHeartRate = false;
            iC_ARTTimer = false;
            iC_seType = false;
            iC_AFlow = false;
            iC_ATt_ProbQ = false;
            iC_APlane_ProbQ = false;
            iC_ATt = false;
            iC_AtiltAverage = false;
            iC_ACPhase_ProbQ = false;
            iC_AHeartRate_ProbQ = false;
        }
        ApDicomElement GEMS_usage_tagElem = valueAccessor.getValue(67, 4149, 0, 0);
        GEMS_usage_tag = GEMS_usage_tagElem.apdInteger;
        iV_GEMS_usage_tag = GEMS_usage_tagElem.isValued;
        ApDicomElement ManufacturerElem = valueAccessor.getValue(8, 112, 0, 2);
        Manufacturer = ManufacturerElem.apdString;
        iV_Manufacturer = ManufacturerElem.isValued;
        if (!iC_mfgByGE) {
            mfgByGE = iV_Manufacturer && clean(Manufacturer).equals("GE MEDICAL SYSTEMS");
            iC_mfgByGE = true;
            iC_flt_magStrength_Tesla = false;
            iC_int_magStrength_Gauss = false;
            iC_ex_verscre = false;
            iC_tmp_vmode = false;
            iC_isFullGEMS = false;
            iC_int_xmtfreq_Hz = false;
            iC_isNotGEMS = false;
            iC_AModelName = false;
        }
        ApDicomElement sw_versionElem = valueAccessor.getValue(24, 4128, 0, 2);
        sw_version = sw_versionElem.apdString;
        iV_sw_version = sw_versionElem.isValued;
        if (!iC_ex_verscre) {
            ex_verscre = mfgByGE && iV_sw_version ? toInt(split(sw_version, 0)) : 0;
            iC_ex_verscre = true;
            iC_mach_Ch = false;
            iC_AGEMS_rl_loc = false;
            iC_mach_H2O = false;
            iC_int_magStrength_Gauss = false;
            iC_AGEMS_si_loc = false;
            iC_ratio_H2O = false;
            iC_AGEMS_ap_loc = false;
            iC_ratio_NA = false;
            iC_AGEMS_rl_len = false;
            iC_cType = false;
            iC_shift_S = false;
            iC_mach_NA = false;
            iC_int_num_diff_dirs = false;
            iC_shift_P = false;
            iC_ratio_Cr = false;
            iC_shift_L = false;
            iC_iopt2 = false;
            iC_SNR = false;
            iC_AGEMS_si_len = false;
            iC_isProbeQ_Annot = false;
            iC_RMSNoise = false;
            iC_AGEMS_ap_len = false;
            iC_mach_Cr = false;
            iC_ratio_mI = false;
            iC_AGEMS_ref_MOI = false;
            iC_ratio_Ch = false;
            iC_filtering = false;
            iC_int_xmtfreq_Hz = false;
            iC_mach_mI = false;
        }
        ApDicomElement GEMS_spectro_quantitationsElem = valueAccessor.getValue(67, 4243, 0, 2);
        GEMS_spectro_quantitations = GEMS_spectro_quantitationsElem.apdString;
        iV_GEMS_spectro_quantitations = GEMS_spectro_quantitationsElem.isValued;
        if (!iC_isProbeQ_Annot) {
            isProbeQ_Annot = ex_verscre < 14 ? iV_GEMS_usage_tag && GEMS_usage_tag == 1 : iV_GEMS_spectro_quantitations;
            iC_isProbeQ_Annot = true;
            iC_ArepPixR_ProbQ = false;
            iC_AVL4 = false;
            iC_AVL3 = false;
            iC_AVL2 = false;
            iC_ArepPixV = false;
            iC_AVL1 = false;
            iC_ATt = false;
            iC_normalImage = false;
            iC_ArepPixS = false;
            iC_ArepPixR = false;
            iC_AcurrentROT = false;
            iC_AcurrentFL_ProbQ = false;
            iC_APlane_ProbQ = false;
            iC_ACPhase = false;
            iC_AviewFilterType_ProbQ = false;
            iC_ACPhase_ProbQ = false;
            iC_ArepPixA = false;
            iC_AtiltAverage = false;
            iC_AcurrentROT_ProbQ = false;
            iC_AzoomFactor = false;
            iC_ArepPixA_ProbQ = false;
            iC_AHeartRate_ProbQ = false;
            iC_AHeartRate = false;
            iC_AMT8 = false;
            iC_ATt_ProbQ = false;
            iC_APlane = false;
            iC_ArepPixV_ProbQ = false;
            iC_AcurrentFL = false;
            iC_AviewFilterType = false;
            iC_ArepPixS_ProbQ = false;
        }
        if (!iC_normalImage) {
            normalImage = !isProbeQ_Annot && !SecondaryCap;
            iC_normalImage = true;
            iC_APausetime = false;
            iC_ASeDesc = false;
            iC_ASpacing = false;
            iC_APsdAnnot = false;
            iC_ACType = false;
            iC_AEchoNum = false;
            iC_ABandwidth = false;
            iC_ARapidFrame = false;
            iC_AScanOptions = false;
            iC_ASliceResolution = false;
            iC_AScantime = false;
            iC_AprepPulse = false;
            iC_ABolusChasing = false;
            iC_ANumAverage = false;
            iC_ATagging = false;
            iC_ARoiResult97 = false;
            iC_ArasW = false;
            iC_ARoiResult96 = false;
            iC_AEchoTrn = false;
            iC_AScanLocation = false;
            iC_AExcitationMode = false;
            iC_ArasS = false;
            iC_AInterleaves = false;
            iC_ArasN = false;
            iC_AInvTime = false;
            iC_ASequenceName = false;
            iC_AFreqDir = false;
            iC_ArasE = false;
            iC_ARampedDirection = false;
            iC_AAcquisitionMatrix = false;
            iC_AProjectionAngles = false;
            iC_ANum3Dslabs = false;
            iC_AFiltering = false;
            iC_AMagTranOffset = false;
            iC_ASeSpecAcq = false;
            iC_ATr = false;
            iC_AThk = false;
            iC_AFOV = false;
            iC_AThreshold = false;
            iC_ARoiResult3 = false;
            iC_ARcvrType = false;
            iC_AScanSequence = false;
            iC_ARoiResult2 = false;
            iC_ARoiResult1 = false;
            iC_AViewPerSeg = false;
            iC_AFlipAngle = false;
            iC_ASequenceVariant = false;
            iC_ATe = false;
        }
        if (!iC_ArasE) {
            ArasE = normalImage ? rasEast : "";
            iC_ArasE = true;
            setSegStringAt(0, 0, 0, ArasE);
        }
        ApDicomElement hospnameElem = valueAccessor.getValue(8, 128, 0, 2);
        hospname = hospnameElem.apdString;
        iV_hospname = hospnameElem.isValued;
        if (!iC_AHospName) {
            AHospName = iV_hospname ? clean(hospname) : "";
            iC_AHospName = true;
            setSegStringAt(1, 0, 0, AHospName);
        }
        ApDicomElement AccessionNumberElem = valueAccessor.getValue(8, 80, 0, 2);
        AccessionNumber = AccessionNumberElem.apdString;
        iV_AccessionNumber = AccessionNumberElem.isValued;
        if (!iC_AAccessionNumber) {
            AAccessionNumber = iV_AccessionNumber && !clean(AccessionNumber).equals("")
                    ? "Acc Num:" + clean(AccessionNumber) : "";
            iC_AAccessionNumber = true;
            setSegStringAt(1, 1, 0, AAccessionNumber);
        }
        ApDicomElement patnameElem = valueAccessor.getValue(16, 16, 0, 2);
        patname = patnameElem.apdString;
        iV_patname = patnameElem.isValued;
        if (!iC_patientName) {
            patientName = iV_patname ? clean(patname) : "";
            iC_patientName = true;
            iC_AGivenName = false;
            iC_ASuffixName = false;
            iC_APrefixName = false;
            iC_AFamilyName = false;
            iC_ALongPatientName = false;
            iC_AMiddleName = false;
        }
        if (!iC_AGivenName) {
            AGivenName = split(patientName, "^", 1);
            iC_AGivenName = true;
            iC_ALongPatientName = false;
        }
        if (!iC_APrefixName) {
            APrefixName = split(patientName, "^", 3);
            iC_APrefixName = true;
            iC_ALongPatientName = false;
        }
        if (!iC_ASuffixName) {
            ASuffixName = split(patientName, "^", 4);
            iC_ASuffixName = true;
            iC_ALongPatientName = false;
        }
        ApDicomElement ex_noElem = valueAccessor.getValue(32, 16, 0, 2);
        ex_no = ex_noElem.apdString;
        iV_ex_no = ex_noElem.isValued;
        if (!iC_AFamilyName) {
            AFamilyName = split(patientName, "^", 0);
            iC_AFamilyName = true;
            iC_ALongPatientName = false;
        }
        if (!iC_AMiddleName) {
            AMiddleName = split(patientName, "^", 2);
            iC_AMiddleName = true;
            iC_ALongPatientName = false;
        }
        if (!iC_ALongPatientName) {
            ALongPatientName = isBlank(patientName) ? "no_name_" + (iV_ex_no ? ex_no : "")
                    : (!isBlank(AFamilyName)
                    ? AFamilyName + (isBlank(APrefixName) && isBlank(AGivenName) && isBlank(AMiddleName)
                    && isBlank(ASuffixName) ? "" : ",") : "") + (!isBlank(AGivenName) ? " " + AGivenName : "")
                    + (!isBlank(AMiddleName) ? " " + AMiddleName : "")
                    + (!isBlank(APrefixName) ? " " + APrefixName : "")
                    + (!isBlank(ASuffixName) ? " " + ASuffixName : "");
            iC_ALongPatientName = true;
            iC_APatientName = false;
        }
        if (!iC_APatientName) {
            APatientName = strlen(ALongPatientName) > ClipPatientName + 1
                    ? midstr(ALongPatientName, 0, ClipPatientName) + "*" : ALongPatientName;
            iC_APatientName = true;
            iC_AShortPatientName = false;
        }
        if (!iC_AShortPatientName) {
            AShortPatientName = APatientName;
            iC_AShortPatientName = true;
            setSegStringAt(1, 2, 0, AShortPatientName);
        }
        ApDicomElement patsexElem = valueAccessor.getValue(16, 64, 0, 2);
        patsex = patsexElem.apdString;
        iV_patsex = patsexElem.isValued;
        if (!iC_ASex) {
            ASex = iV_patsex ? clean(patsex) + " " : "";
            iC_ASex = true;
            setSegStringAt(1, 3, 0, ASex);
        }
        ApDicomElement patageElem = valueAccessor.getValue(16, 4112, 0, 2);
        patage = patageElem.apdString;
        iV_patage = patageElem.isValued;
        if (!iC_AAge) {
            AAge = iV_patage && !clean(patage).equals("") && !clean(patage).equals("000Y")
                    ? toInt(midstr(clean(patage), 0, 3)) + midstr(clean(patage), 3, 4) + " " : "";
            iC_AAge = true;
            setSegStringAt(1, 3, 1, AAge);
        }
        ApDicomElement patidElem = valueAccessor.getValue(16, 32, 0, 2);
        patid = patidElem.apdString;
        iV_patid = patidElem.isValued;
        if (!iC_APatientsID) {
            APatientsID = iV_patid ? clean(patid) : "";
            iC_APatientsID = true;
            iC_AShortPatID = false;
        }
        if (!iC_AShortPatID) {
            AShortPatID = strlen(APatientsID) > 12 ? midstr(APatientsID, 0, 12) : APatientsID;
            iC_AShortPatID = true;
            setSegStringAt(1, 3, 2, AShortPatID);
        }
        ApDicomElement birthDateElem = valueAccessor.getValue(16, 48, 0, 2);
        birthDate = birthDateElem.apdString;
        iV_birthDate = birthDateElem.isValued;
        if (!iC_ABirthDate) {
            ABirthDate = iV_birthDate && !isBlank(birthDate)
                    ? "DOB: " + (!timedateFormat.equals("1") && !timedateFormat.equals("4")
                    ? !timedateFormat.equals("2") && !timedateFormat.equals("5")
                    ? dateFormat("yyyy MMM dd", toInt(birthDate)) : dateFormat("dd MMM yyyy", toInt(birthDate))
                    : dateFormat("MMM dd yyyy", toInt(birthDate))) : "";
            iC_ABirthDate = true;
            setSegStringAt(1, 4, 0, ABirthDate);
        }
        ApDicomElement im_dateElem = valueAccessor.getValue(8, 35, 0, 0);
        im_date = im_dateElem.apdInteger;
        iV_im_date = im_dateElem.isValued;
        if (!iC_iim_date) {
            iim_date = iV_im_date ? im_date : 0;
            iC_iim_date = true;
            iC_max_im_se_time = false;
            iC_max_im_ex_date = false;
            iC_max_im_se_date = false;
            iC_max_im_ex_time = false;
        }
        ApDicomElement se_timeElem = valueAccessor.getValue(8, 49, 0, 0);
        se_time = se_timeElem.apdInteger;
        iV_se_time = se_timeElem.isValued;
        if (!iC_ise_time) {
            ise_time = iV_se_time ? se_time : 0;
            iC_ise_time = true;
            iC_max_se_ex_time = false;
            iC_max_im_se_time = false;
            iC_max_se_ex_date = false;
            iC_max_im_se_date = false;
        }
        ApDicomElement im_timeElem = valueAccessor.getValue(8, 51, 0, 0);
        im_time = im_timeElem.apdInteger;
        iV_im_time = im_timeElem.isValued;
        if (!iC_iim_time) {
            iim_time = iV_im_time ? im_time : 0;
            iC_iim_time = true;
            iC_max_im_se_time = false;
            iC_max_im_ex_date = false;
            iC_max_im_se_date = false;
            iC_max_im_ex_time = false;
        }
        ApDicomElement se_dateElem = valueAccessor.getValue(8, 33, 0, 0);
        se_date = se_dateElem.apdInteger;
        iV_se_date = se_dateElem.isValued;
        if (!iC_ise_date) {
            ise_date = iV_se_date ? se_date : 0;
            iC_ise_date = true;
            iC_max_se_ex_time = false;
            iC_max_im_se_time = false;
            iC_max_se_ex_date = false;
            iC_max_im_se_date = false;
        }
        if (!iC_max_im_se_date) {
            max_im_se_date = iim_date > ise_date && iim_time > ise_time ? iim_date : ise_date;
            iC_max_im_se_date = true;
            iC_max_im_se_ex_time = false;
            iC_max_im_se_ex_date = false;
        }
        ApDicomElement ex_timeElem = valueAccessor.getValue(8, 48, 0, 0);
        ex_time = ex_timeElem.apdInteger;
        iV_ex_time = ex_timeElem.isValued;
        if (!iC_max_im_se_time) {
            max_im_se_time = iim_date > ise_date && iim_time > ise_time ? iim_time : ise_time;
            iC_max_im_se_time = true;
            iC_max_im_se_ex_time = false;
            iC_max_im_se_ex_date = false;
        }
        ApDicomElement ex_dateElem = valueAccessor.getValue(8, 32, 0, 0);
        ex_date = ex_dateElem.apdInteger;
        iV_ex_date = ex_dateElem.isValued;
        if (!iC_iex_date) {
            iex_date = iV_ex_date ? ex_date : 0;
            iC_iex_date = true;
            iC_max_im_se_ex_time = false;
            iC_max_se_ex_time = false;
            iC_max_im_ex_date = false;
            iC_max_im_se_ex_date = false;
            iC_max_se_ex_date = false;
            iC_max_im_ex_time = false;
        }
        if (!iC_max_im_se_ex_date) {
            max_im_se_ex_date = max_im_se_date > iex_date && max_im_se_time > ex_time ? max_im_se_date : iex_date;
            iC_max_im_se_ex_date = true;
            iC_max_date = false;
        }
        if (!iC_max_date) {
            max_date = max_im_se_ex_date;
            iC_max_date = true;
            iC_BEST_ScanDate = false;
        }
        ApDicomElement acq_dateElem = valueAccessor.getValue(8, 34, 0, 0);
        acq_date = acq_dateElem.apdInteger;
        iV_acq_date = acq_dateElem.isValued;
        if (!iC_BEST_ScanDate) {
            BEST_ScanDate = acq_date > 19700101 ? acq_date : max_date;
            iC_BEST_ScanDate = true;
            iC_AAcqDate = false;
            iC_AAcqTime = false;
        }
        if (!iC_AAcqDate) {
            AAcqDate = BEST_ScanDate > 19700101
                    ? !timedateFormat.equals("1") && !timedateFormat.equals("4")
                    ? !timedateFormat.equals("2") && !timedateFormat.equals("5")
                    ? dateFormat("yyyy MMM dd", BEST_ScanDate) : dateFormat("dd MMM yyyy", BEST_ScanDate)
                    : dateFormat("MMM dd yyyy", BEST_ScanDate) : "";
            iC_AAcqDate = true;
            setSegStringAt(1, 5, 0, AAcqDate);
        }
        ApDicomElement acq_timeElem = valueAccessor.getValue(8, 50, 0, 0);
        acq_time = acq_timeElem.apdInteger;
        iV_acq_time = acq_timeElem.isValued;
        if (!iC_max_im_se_ex_time) {
            max_im_se_ex_time = max_im_se_date > iex_date && max_im_se_time > ex_time ? max_im_se_time : ex_time;
            iC_max_im_se_ex_time = true;
            iC_max_time = false;
        }
        if (!iC_max_time) {
            max_time = max_im_se_ex_time;
            iC_max_time = true;
            iC_BEST_ScanTime = false;
        }
        if (!iC_BEST_ScanTime) {
            BEST_ScanTime = acq_date > 19700101 ? acq_time : max_time;
            iC_BEST_ScanTime = true;
            iC_AAcqTime = false;
        }
        if (!iC_AAcqTime) {
            AAcqTime = BEST_ScanDate > 0
                    ? !timedateFormat.equals("1") && !timedateFormat.equals("2") && !timedateFormat.equals("3")
                    ? timeFormat("HH:mm:ss", BEST_ScanTime) : timeFormat("hh:mm:ss aa", BEST_ScanTime) : "";
            iC_AAcqTime = true;
            setSegStringAt(1, 6, 0, AAcqTime);
        }
        if (!iC_AzoomFactor) {
            AzoomFactor = !isProbeQ_Annot ? "Mag = " + decimalFormat("###0.0", zoomFactor) : "";
            iC_AzoomFactor = true;
            setSegStringAt(1, 7, 0, AzoomFactor);
        }
        if (!iC_AcurrentFL) {
            AcurrentFL = !isProbeQ_Annot
                    ? !currentOrientation.equals("   ")
                    ? !FLAnnotTable.getValue(currentOrientation).equals("   ")
                    ? " FL: " + FLAnnotTable.getValue(currentOrientation) : "" : "" : "";
            iC_AcurrentFL = true;
            setSegStringAt(1, 8, 0, AcurrentFL);
        }
        if (!iC_SEPARATOR) {
            SEPARATOR = "\\";
            iC_SEPARATOR = true;
            iC_mach_ratio_line_mI = false;
            iC_mach_ratio_line_NA = false;
            iC_mach_ratio_line_Cr_2 = false;
            iC_mach_ratio_line_H2O = false;
            iC_mach_ratio_table_string = false;
            iC_mach_ratio_line_Cr_1 = false;
            iC_RMS_line = false;
            iC_SNR_line = false;
        }
        ApDicomElement GEMS_users_mrElem = valueAccessor.getValue(67, 4152, 0, 1);
        GEMS_users_mr = GEMS_users_mrElem.apdFloat;
        iV_GEMS_users_mr = GEMS_users_mrElem.isValued;
        ApDicomElement GEMS_users_mr__7Elem = valueAccessor.getValue(67, 4152, 7, 1);
        GEMS_users_mr__7 = GEMS_users_mr__7Elem.apdFloat;
        iV_GEMS_users_mr__7 = GEMS_users_mr__7Elem.isValued;
        ApDicomElement NGEMS_users_mr1Elem = valueAccessor.getValue(67, 4244, 0, 2);
        NGEMS_users_mr1 = NGEMS_users_mr1Elem.apdString;
        iV_NGEMS_users_mr1 = NGEMS_users_mr1Elem.isValued;
        if (!iC_ratio_NA) {
            ratio_NA = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__7 : 0.0
                    : iV_NGEMS_users_mr1 ? toFloat(split(NGEMS_users_mr1, 0)) : 0.0;
            iC_ratio_NA = true;
            iC_annot_mt_line2_orig = false;
            iC_mach_ratio_line_NA = false;
        }
        ApDicomElement GEMS_users_mr__2Elem = valueAccessor.getValue(67, 4152, 2, 1);
        GEMS_users_mr__2 = GEMS_users_mr__2Elem.apdFloat;
        iV_GEMS_users_mr__2 = GEMS_users_mr__2Elem.isValued;
        ApDicomElement NGEMS_users_mrElem = valueAccessor.getValue(67, 4243, 0, 2);
        NGEMS_users_mr = NGEMS_users_mrElem.apdString;
        iV_NGEMS_users_mr = NGEMS_users_mrElem.isValued;
        if (!iC_mach_NA) {
            mach_NA = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__2 : 0.0
                    : iV_NGEMS_users_mr ? toFloat(split(NGEMS_users_mr, 0)) : 0.0;
            iC_mach_NA = true;
            iC_annot_mt_line2_orig = false;
            iC_mach_ratio_line_NA = false;
        }
        if (!iC_mach_ratio_line_NA) {
            mach_ratio_line_NA = !(mach_NA > -5.5) && !(ratio_NA > -5.5) ? ""
                    : "NA  " + (mach_NA < -5.5 ? "       "
                    : mach_NA < -2.5 ? "-------"
                    : mach_NA < -1.5 ? "NotDet "
                    : mach_NA < -0.5 ? "???????"
                    : mach_NA < 1E07 ? decimalFormat("###0", 7, mach_NA) : decimalFormat("###0.##", 7, mach_NA)) + "  "
                    + (ratio_NA < -5.5 ? "       "
                    : ratio_NA < -4.5 ? "V o i d"
                    : ratio_NA < -3.5 ? "- Ref -"
                    : ratio_NA < 10000.0 ? decimalFormat("###0.00", 7, ratio_NA) : decimalFormat("###0.##", 7, ratio_NA))
                    + SEPARATOR;
            iC_mach_ratio_line_NA = true;
            iC_mach_ratio_lines = false;
        }
        ApDicomElement GEMS_users_mr__8Elem = valueAccessor.getValue(67, 4152, 8, 1);
        GEMS_users_mr__8 = GEMS_users_mr__8Elem.apdFloat;
        iV_GEMS_users_mr__8 = GEMS_users_mr__8Elem.isValued;
        if (!iC_ratio_Cr) {
            ratio_Cr = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__8 : 0.0
                    : iV_NGEMS_users_mr1 ? toFloat(split(NGEMS_users_mr1, 1)) : 0.0;
            iC_ratio_Cr = true;
            iC_mach_ratio_line_Cr_2 = false;
            iC_mach_ratio_line_Cr_1 = false;
            iC_annot_mt_line3_orig = false;
        }
        ApDicomElement GEMS_users_mr__3Elem = valueAccessor.getValue(67, 4152, 3, 1);
        GEMS_users_mr__3 = GEMS_users_mr__3Elem.apdFloat;
        iV_GEMS_users_mr__3 = GEMS_users_mr__3Elem.isValued;
        if (!iC_mach_Cr) {
            mach_Cr = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__3 : 0.0
                    : iV_NGEMS_users_mr ? toFloat(split(NGEMS_users_mr, 1)) : 0.0;
            iC_mach_Cr = true;
            iC_mach_ratio_line_Cr_1 = false;
            iC_annot_mt_line3_orig = false;
        }
        if (!iC_mach_ratio_line_Cr_1) {
            mach_ratio_line_Cr_1 = !(mach_Cr > -5.5) && !(ratio_Cr > -5.5) ? ""
                    : "Cr  " + (mach_Cr < -5.5 ? "       "
                    : mach_Cr < -2.5 ? "-------"
                    : mach_Cr < -1.5 ? "NotDet "
                    : mach_Cr < -0.5 ? "???????"
                    : mach_Cr < 1E07 ? decimalFormat("###0", 7, mach_Cr) : decimalFormat("###0.##", 7, mach_Cr)) + "  "
                    + (ratio_Cr < -5.5 ? "       "
                    : ratio_Cr < -4.5 ? "V o i d"
                    : ratio_Cr < -3.5 ? "- Ref -"
                    : ratio_Cr < 10000.0 ? decimalFormat("###0.00", 7, ratio_Cr) : decimalFormat("###0.##", 7, ratio_Cr))
                    + SEPARATOR;
            iC_mach_ratio_line_Cr_1 = true;
            iC_mach_ratio_lines = false;
        }
        ApDicomElement GEMS_users_mr__9Elem = valueAccessor.getValue(67, 4152, 9, 1);
        GEMS_users_mr__9 = GEMS_users_mr__9Elem.apdFloat;
        iV_GEMS_users_mr__9 = GEMS_users_mr__9Elem.isValued;
        if (!iC_ratio_Ch) {
            ratio_Ch = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__9 : 0.0
                    : iV_NGEMS_users_mr1 ? toFloat(split(NGEMS_users_mr1, 2)) : 0.0;
            iC_ratio_Ch = true;
            iC_mach_ratio_line_Cr_2 = false;
            iC_annot_mt_line4_orig = false;
        }
        ApDicomElement GEMS_users_mr__4Elem = valueAccessor.getValue(67, 4152, 4, 1);
        GEMS_users_mr__4 = GEMS_users_mr__4Elem.apdFloat;
        iV_GEMS_users_mr__4 = GEMS_users_mr__4Elem.isValued;
        if (!iC_mach_Ch) {
            mach_Ch = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__4 : 0.0
                    : iV_NGEMS_users_mr ? toFloat(split(NGEMS_users_mr, 2)) : 0.0;
            iC_mach_Ch = true;
            iC_mach_ratio_line_Cr_2 = false;
            iC_annot_mt_line4_orig = false;
        }
        if (!iC_mach_ratio_line_Cr_2) {
            mach_ratio_line_Cr_2 = !(mach_Ch > -5.5) && !(ratio_Ch > -5.5) ? ""
                    : "Ch  " + (mach_Ch < -5.5 ? "       "
                    : mach_Ch < -2.5 ? "-------"
                    : mach_Ch < -1.5 ? "NotDet "
                    : mach_Ch < -0.5 ? "???????"
                    : mach_Ch < 1E07 ? decimalFormat("###0", 7, mach_Ch) : decimalFormat("###0.##", 7, mach_Ch)) + "  "
                    + (ratio_Ch < -5.5 ? "       "
                    : ratio_Ch < -4.5 ? "V o i d"
                    : ratio_Ch < -3.5 ? "- Ref -"
                    : ratio_Ch < 10000.0 ? decimalFormat("###0.00", 7, ratio_Ch) : decimalFormat("###0.##", 7, ratio_Ch))
                    + SEPARATOR;
            iC_mach_ratio_line_Cr_2 = true;
            iC_mach_ratio_lines = false;
        }
        ApDicomElement GEMS_users_mr__11Elem = valueAccessor.getValue(67, 4152, 11, 1);
        GEMS_users_mr__11 = GEMS_users_mr__11Elem.apdFloat;
        iV_GEMS_users_mr__11 = GEMS_users_mr__11Elem.isValued;
        if (!iC_ratio_H2O) {
            ratio_H2O = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__11 : 0.0
                    : iV_NGEMS_users_mr1 ? toFloat(split(NGEMS_users_mr1, 4)) : 0.0;
            iC_ratio_H2O = true;
            iC_mach_ratio_line_H2O = false;
            iC_annot_mt_line6_orig = false;
        }
        ApDicomElement GEMS_users_mr__6Elem = valueAccessor.getValue(67, 4152, 6, 1);
        GEMS_users_mr__6 = GEMS_users_mr__6Elem.apdFloat;
        iV_GEMS_users_mr__6 = GEMS_users_mr__6Elem.isValued;
        if (!iC_mach_H2O) {
            mach_H2O = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__6 : 0.0
                    : iV_NGEMS_users_mr ? toFloat(split(NGEMS_users_mr, 4)) : 0.0;
            iC_mach_H2O = true;
            iC_mach_ratio_line_H2O = false;
            iC_annot_mt_line6_orig = false;
        }
        if (!iC_mach_ratio_line_H2O) {
            mach_ratio_line_H2O = !(mach_H2O > -5.5) && !(ratio_H2O > -5.5) ? ""
                    : "H2O " + (mach_H2O < -5.5 ? "       "
                    : mach_H2O < -2.5 ? "-------"
                    : mach_H2O < -1.5 ? "NotDet "
                    : mach_H2O < -0.5 ? "???????"
                    : mach_H2O < 1E07 ? decimalFormat("###0", 7, mach_H2O) : decimalFormat("###0.##", 7, mach_H2O))
                    + "  " + (ratio_H2O < -5.5 ? "       "
                    : ratio_H2O < -4.5 ? "V o i d"
                    : ratio_H2O < -3.5 ? "- Ref -"
                    : ratio_H2O < 10000.0 ? decimalFormat("###0.00", 7, ratio_H2O)
                    : decimalFormat("###0.##", 7, ratio_H2O)) + SEPARATOR;
            iC_mach_ratio_line_H2O = true;
            iC_mach_ratio_lines = false;
        }
        ApDicomElement GEMS_users_mr__10Elem = valueAccessor.getValue(67, 4152, 10, 1);
        GEMS_users_mr__10 = GEMS_users_mr__10Elem.apdFloat;
        iV_GEMS_users_mr__10 = GEMS_users_mr__10Elem.isValued;
        if (!iC_ratio_mI) {
            ratio_mI = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__10 : 0.0
                    : iV_NGEMS_users_mr1 ? toFloat(split(NGEMS_users_mr1, 3)) : 0.0;
            iC_ratio_mI = true;
            iC_mach_ratio_line_mI = false;
            iC_annot_mt_line5_orig = false;
        }
        ApDicomElement GEMS_users_mr__5Elem = valueAccessor.getValue(67, 4152, 5, 1);
        GEMS_users_mr__5 = GEMS_users_mr__5Elem.apdFloat;
        iV_GEMS_users_mr__5 = GEMS_users_mr__5Elem.isValued;
        if (!iC_mach_mI) {
            mach_mI = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__5 : 0.0
                    : iV_NGEMS_users_mr ? toFloat(split(NGEMS_users_mr, 3)) : 0.0;
            iC_mach_mI = true;
            iC_mach_ratio_line_mI = false;
            iC_annot_mt_line5_orig = false;
        }
        if (!iC_mach_ratio_line_mI) {
            mach_ratio_line_mI = !(mach_mI > -5.5) && !(ratio_mI > -5.5) ? ""
                    : "mI  " + (mach_mI < -5.5 ? "       "
                    : mach_mI < -2.5 ? "-------"
                    : mach_mI < -1.5 ? "NotDet "
                    : mach_mI < -0.5 ? "???????"
                    : mach_mI < 1E07 ? decimalFormat("###0", 7, mach_mI) : decimalFormat("###0.##", 7, mach_mI)) + "  "
                    + (ratio_mI < -5.5 ? "       "
                    : ratio_mI < -4.5 ? "V o i d"
                    : ratio_mI < -3.5 ? "- Ref -"
                    : ratio_mI < 10000.0 ? decimalFormat("###0.00", 7, ratio_mI) : decimalFormat("###0.##", 7, ratio_mI))
                    + SEPARATOR;
            iC_mach_ratio_line_mI = true;
            iC_mach_ratio_lines = false;
        }
        if (!iC_mach_ratio_lines) {
            mach_ratio_lines = mach_ratio_line_NA + mach_ratio_line_Cr_1 + mach_ratio_line_Cr_2 + mach_ratio_line_mI
                    + mach_ratio_line_H2O;
            iC_mach_ratio_lines = true;
            iC_mach_ratio_table_string = false;
        }
        if (!iC_AMT_headline) {
            AMT_headline = "Mach. #   Ratio ";
            iC_AMT_headline = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement GEMS_rl_loc1Elem = valueAccessor.getValue(67, 4236, 0, 2);
        GEMS_rl_loc1 = GEMS_rl_loc1Elem.apdString;
        iV_GEMS_rl_loc1 = GEMS_rl_loc1Elem.isValued;
        ApDicomElement GEMS_ap_lenElem = valueAccessor.getValue(25, 4272, 0, 1);
        GEMS_ap_len = GEMS_ap_lenElem.apdFloat;
        iV_GEMS_ap_len = GEMS_ap_lenElem.isValued;
        if (!iC_AGEMS_ap_len) {
            AGEMS_ap_len = ex_verscre < 14 ? iV_GEMS_ap_len ? (float) GEMS_ap_len : 0.0
                    : iV_GEMS_rl_loc1 ? toFloat(split(GEMS_rl_loc1, 4)) : 0.0;
            iC_AGEMS_ap_len = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement GEMS_rl_lenElem = valueAccessor.getValue(25, 4271, 0, 1);
        GEMS_rl_len = GEMS_rl_lenElem.apdFloat;
        iV_GEMS_rl_len = GEMS_rl_lenElem.isValued;
        if (!iC_AGEMS_rl_len) {
            AGEMS_rl_len = ex_verscre < 14 ? iV_GEMS_rl_len ? (float) GEMS_rl_len : 0.0
                    : iV_GEMS_rl_loc1 ? toFloat(split(GEMS_rl_loc1, 3)) : 0.0;
            iC_AGEMS_rl_len = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement GEMS_si_lenElem = valueAccessor.getValue(25, 4273, 0, 1);
        GEMS_si_len = GEMS_si_lenElem.apdFloat;
        iV_GEMS_si_len = GEMS_si_lenElem.isValued;
        if (!iC_AGEMS_si_len) {
            AGEMS_si_len = ex_verscre < 14 ? iV_GEMS_si_len ? (float) GEMS_si_len : 0.0
                    : iV_GEMS_rl_loc1 ? toFloat(split(GEMS_rl_loc1, 5)) : 0.0;
            iC_AGEMS_si_len = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement GEMS_rl_locElem = valueAccessor.getValue(25, 4274, 0, 1);
        GEMS_rl_loc = GEMS_rl_locElem.apdFloat;
        iV_GEMS_rl_loc = GEMS_rl_locElem.isValued;
        ApDicomElement GEMS_ap_locElem = valueAccessor.getValue(25, 4275, 0, 1);
        GEMS_ap_loc = GEMS_ap_locElem.apdFloat;
        iV_GEMS_ap_loc = GEMS_ap_locElem.isValued;
        if (!iC_AGEMS_ap_loc) {
            AGEMS_ap_loc = ex_verscre < 14 ? iV_GEMS_ap_loc ? (float) GEMS_ap_loc : 0.0
                    : iV_GEMS_rl_loc1 ? toFloat(split(GEMS_rl_loc1, 1)) : 0.0;
            iC_AGEMS_ap_loc = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement GEMS_users_mr__1Elem = valueAccessor.getValue(67, 4152, 1, 1);
        GEMS_users_mr__1 = GEMS_users_mr__1Elem.apdFloat;
        iV_GEMS_users_mr__1 = GEMS_users_mr__1Elem.isValued;
        ApDicomElement NGEMS_users_mr2Elem = valueAccessor.getValue(67, 4239, 0, 2);
        NGEMS_users_mr2 = NGEMS_users_mr2Elem.apdString;
        iV_NGEMS_users_mr2 = NGEMS_users_mr2Elem.isValued;
        if (!iC_RMSNoise) {
            RMSNoise = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__1 : 0.0
                    : iV_NGEMS_users_mr2 ? toFloat(split(NGEMS_users_mr2, 2)) : -100.0;
            iC_RMSNoise = true;
            iC_RMS_line = false;
            iC_annot_mt_line7_orig = false;
        }
        if (!iC_RMS_line) {
            RMS_line = RMSNoise > -5.5
                    ? "RMS Noise  = " + (RMSNoise < -4.5 ? "V o i d"
                    : RMSNoise < 10000.0 ? decimalFormat("###0.00", 7, RMSNoise) : decimalFormat("###0.##", 7, RMSNoise))
                    + SEPARATOR : "";
            iC_RMS_line = true;
            iC_mach_ratio_table_string = false;
        }
        if (!iC_AGEMS_rl_loc) {
            AGEMS_rl_loc = ex_verscre < 14 ? iV_GEMS_rl_loc ? (float) GEMS_rl_loc : 0.0
                    : iV_GEMS_rl_loc1 ? toFloat(split(GEMS_rl_loc1, 0)) : 0.0;
            iC_AGEMS_rl_loc = true;
            iC_mach_ratio_table_string = false;
        }
        ApDicomElement ULHCElem = valueAccessor.getValue(32, 50, 0, 2);
        ULHC = ULHCElem.apdString;
        iV_ULHC = ULHCElem.isValued;
        ApDicomElement URBRHCElem = valueAccessor.getValue(32, 55, 0, 2);
        URBRHC = URBRHCElem.apdString;
        iV_URBRHC = URBRHCElem.isValued;
        if (!iC_dir_cos_row_S) {
            dir_cos_row_S = toFloat(split(URBRHC, 2));
            iC_dir_cos_row_S = true;
            iC_shift_S = false;
            iC_trhc_S = false;
            iC_norm_A = false;
            iC_norm_R = false;
        }
        if (!iC_dir_cos_col_S) {
            dir_cos_col_S = toFloat(split(URBRHC, 5));
            iC_dir_cos_col_S = true;
            iC_shift_S = false;
            iC_norm_A = false;
            iC_norm_R = false;
            iC_brhc_S = false;
        }
        ApDicomElement pixelSpacingElem = valueAccessor.getValue(40, 48, 0, 2);
        pixelSpacing = pixelSpacingElem.apdString;
        iV_pixelSpacing = pixelSpacingElem.isValued;
        if (!iC_pixsize_X) {
            pixsize_X = toFloat(split(pixelSpacing, 1));
            iC_pixsize_X = true;
            iC_shift_S = false;
            iC_shift_P = false;
            iC_shift_L = false;
            iC_flt_dfov = false;
            iC_norm_row = false;
        }
        if (!iC_pixsize_Y) {
            pixsize_Y = toFloat(split(pixelSpacing, 0));
            iC_pixsize_Y = true;
            iC_shift_S = false;
            iC_shift_P = false;
            iC_norm_col = false;
            iC_shift_L = false;
        }
        if (!iC_shift_S) {
            shift_S = 10 < ex_verscre ? -1.0 * (dir_cos_row_S * pixsize_X / 2.0 + dir_cos_col_S * pixsize_Y / 2.0) : 0.0;
            iC_shift_S = true;
            iC_tlhc_S = false;
        }
        if (!iC_tlhc_S) {
            tlhc_S = toFloat(split(ULHC, 2)) + shift_S;
            iC_tlhc_S = true;
            iC_ctr_sCal = false;
            iC_trhc_S = false;
            iC_loc_ras = false;
            iC_ulhc_s = false;
        }
        ApDicomElement imageWidthElem = valueAccessor.getValue(40, 17, 0, 0);
        imageWidth = imageWidthElem.apdInteger;
        iV_imageWidth = imageWidthElem.isValued;
        if (!iC_imatrix_X) {
            imatrix_X = (float) imageWidth;
            iC_imatrix_X = true;
            iC_flt_dfov = false;
            iC_norm_row = false;
        }
        if (!iC_norm_row) {
            norm_row = pixsize_X * imatrix_X;
            iC_norm_row = true;
            iC_trhc_S = false;
            iC_trhc_R = false;
            iC_trhc_A = false;
        }
        if (!iC_trhc_S) {
            trhc_S = tlhc_S + dir_cos_row_S * norm_row;
            iC_trhc_S = true;
            iC_urhc_s = false;
            iC_brhc_S = false;
        }
        ApDicomElement imageHeightElem = valueAccessor.getValue(40, 16, 0, 0);
        imageHeight = imageHeightElem.apdInteger;
        iV_imageHeight = imageHeightElem.isValued;
        if (!iC_imatrix_Y) {
            imatrix_Y = (float) imageHeight;
            iC_imatrix_Y = true;
            iC_norm_col = false;
        }
        if (!iC_norm_col) {
            norm_col = pixsize_Y * imatrix_Y;
            iC_norm_col = true;
            iC_brhc_A = false;
            iC_brhc_S = false;
            iC_brhc_R = false;
        }
        if (!iC_brhc_S) {
            brhc_S = trhc_S + dir_cos_col_S * norm_col;
            iC_brhc_S = true;
            iC_ctr_sCal = false;
            iC_loc_ras = false;
            iC_brhc_s = false;
        }
        if (!iC_ctr_sCal) {
            ctr_sCal = (brhc_S + tlhc_S) / 2.0;
            iC_ctr_sCal = true;
            iC_ctr_S = false;
        }
        ApDicomElement GEMS_OLD_ctr_SElem = valueAccessor.getValue(39, 4164, 0, 1);
        GEMS_OLD_ctr_S = GEMS_OLD_ctr_SElem.apdFloat;
        iV_GEMS_OLD_ctr_S = GEMS_OLD_ctr_SElem.isValued;
        if (!iC_ctr_S) {
            ctr_S = iV_GEMS_OLD_ctr_S ? GEMS_OLD_ctr_S : ctr_sCal;
            iC_ctr_S = true;
            iC_mach_ratio_table_string = false;
            iC_loc_ras = false;
            iC_flt_loc = false;
        }
        ApDicomElement GEMS_users_mr__0Elem = valueAccessor.getValue(67, 4152, 0, 1);
        GEMS_users_mr__0 = GEMS_users_mr__0Elem.apdFloat;
        iV_GEMS_users_mr__0 = GEMS_users_mr__0Elem.isValued;
        if (!iC_SNR) {
            SNR = ex_verscre < 14 ? iV_GEMS_users_mr ? GEMS_users_mr__0 : 0.0
                    : iV_NGEMS_users_mr2 ? toFloat(split(NGEMS_users_mr2, 1)) : -100.0;
            iC_SNR = true;
            iC_annot_mt_line8_orig = false;
            iC_SNR_line = false;
        }
        ApDicomElement GEMS_ref_MOIElem = valueAccessor.getValue(25, 4269, 0, 1);
        GEMS_ref_MOI = GEMS_ref_MOIElem.apdFloat;
        iV_GEMS_ref_MOI = GEMS_ref_MOIElem.isValued;
        if (!iC_SNR_line) {
            SNR_line = iV_GEMS_ref_MOI && SNR > -5.5
                    ? Metabolite.getValue((int) GEMS_ref_MOI) + " SNR     = " + (SNR < -4.5 ? "V o i d"
                    : SNR < 10000.0 ? decimalFormat("###0.00", 7, SNR) : decimalFormat("###0.##", 7, SNR)) + SEPARATOR
                    : "";
            iC_SNR_line = true;
            iC_mach_ratio_table_string = false;
        }
        if (!iC_mach_ratio_table_string) {
            mach_ratio_table_string = (!split(mach_ratio_lines, 0).equals("")
                    ? AMT_headline + SEPARATOR + mach_ratio_lines : "") + RMS_line + SNR_line + "Voxel Location  "
                    + SEPARATOR + "R/L   A/P   S/I " + SEPARATOR + "Ctr " + (iV_GEMS_rl_loc
                    ? (AGEMS_rl_loc < 0.0 ? "R" : AGEMS_rl_loc > 0.0 ? "L" : " ")
                    + decimalFormat("##00.0", 4, fabs(AGEMS_rl_loc)) : "") + (iV_GEMS_ap_loc
                    ? (AGEMS_ap_loc < 0.0 ? " A" : AGEMS_ap_loc > 0.0 ? " P" : "  ")
                    + decimalFormat("##00.0", 4, fabs(AGEMS_ap_loc)) : "")
                    + (ctr_S < 0.0 ? " I" : ctr_S > 0.0 ? " S" : "  ") + decimalFormat("##00.0", 4, fabs(ctr_S))
                    + SEPARATOR + "Dim  " + (iV_GEMS_rl_len ? decimalFormat("##00.0", 4, AGEMS_rl_len) + "  " : "")
                    + (iV_GEMS_ap_len ? decimalFormat("##00.0", 4, AGEMS_ap_len) + "  " : "")
                    + (iV_GEMS_si_len ? decimalFormat("##00.0", 4, AGEMS_si_len) : "") + SEPARATOR + SEPARATOR
                    + SEPARATOR + SEPARATOR + SEPARATOR + SEPARATOR + SEPARATOR + SEPARATOR + SEPARATOR + SEPARATOR
                    + SEPARATOR + SEPARATOR;
            iC_mach_ratio_table_string = true;
            iC_annot_mt_line5 = false;
            iC_annot_mt_line4 = false;
            iC_annot_mt_line3 = false;
            iC_annot_vl_line4 = false;
            iC_annot_mt_line2 = false;
            iC_annot_vl_line3 = false;
            iC_annot_mt_line1 = false;
            iC_annot_vl_line2 = false;
            iC_annot_vl_line1 = false;
            iC_annot_mt_line8 = false;
            iC_annot_mt_line7 = false;
            iC_annot_mt_line6 = false;
        }
        if (!iC_annot_mt_line1) {
            annot_mt_line1 = split(mach_ratio_table_string, 0);
            iC_annot_mt_line1 = true;
            iC_AcurrentFL_ProbQ = false;
        }
        if (!iC_AcurrentFL_ProbQ) {
            AcurrentFL_ProbQ = isProbeQ_Annot ? annot_mt_line1 : "";
            iC_AcurrentFL_ProbQ = true;
            setSegStringAt(1, 8, 1, AcurrentFL_ProbQ);
        }
        if (!iC_AcurrentROT) {
            AcurrentROT = !isProbeQ_Annot
                    ? iV_currentRotation && !currentRotation.equals("0.0") ? "ROT: " + currentRotation
                    : iV_currentOrientation && !ROTAnnotTable.getValue(currentOrientation).equals("   ")
                    ? "ROT: " + ROTAnnotTable.getValue(currentOrientation) : "" : "";
            iC_AcurrentROT = true;
            setSegStringAt(1, 9, 0, AcurrentROT);
        }
        if (!iC_annot_mt_line2) {
            annot_mt_line2 = split(mach_ratio_table_string, 1);
            iC_annot_mt_line2 = true;
            iC_AcurrentROT_ProbQ = false;
        }
        if (!iC_AcurrentROT_ProbQ) {
            AcurrentROT_ProbQ = isProbeQ_Annot ? annot_mt_line2 : "";
            iC_AcurrentROT_ProbQ = true;
            setSegStringAt(1, 9, 1, AcurrentROT_ProbQ);
        }
        if (!iC_AviewFilterType) {
            AviewFilterType = !isProbeQ_Annot
                    ? (!currentFilterDescription.equals("   ") ? "FLT: " + currentFilterDescription : "")
                    + (!stretchDescription.equals("   ") ? " GSE: " + stretchDescription : "") : "";
            iC_AviewFilterType = true;
            setSegStringAt(1, 10, 0, AviewFilterType);
        }
        if (!iC_annot_mt_line3) {
            annot_mt_line3 = split(mach_ratio_table_string, 2);
            iC_annot_mt_line3 = true;
            iC_AviewFilterType_ProbQ = false;
        }
        if (!iC_AviewFilterType_ProbQ) {
            AviewFilterType_ProbQ = isProbeQ_Annot ? annot_mt_line3 : "";
            iC_AviewFilterType_ProbQ = true;
            setSegStringAt(1, 10, 1, AviewFilterType_ProbQ);
        }
        ApDicomElement se_typeElem = valueAccessor.getValue(8, 65, 0, 2);
        se_type = se_typeElem.apdString;
        iV_se_type = se_typeElem.isValued;
        ApDicomElement GEMS_se_typElem = valueAccessor.getValue(9, 4122, 0, 0);
        GEMS_se_typ = GEMS_se_typElem.apdInteger;
        iV_GEMS_se_typ = GEMS_se_typElem.isValued;
        ApDicomElement dicomImageTypeElem = valueAccessor.getValue(8, 8, 0, 2);
        dicomImageType = dicomImageTypeElem.apdString;
        iV_dicomImageType = dicomImageTypeElem.isValued;
        if (!iC_nb_dicomImageType) {
            nb_dicomImageType = iV_dicomImageType ? splitCount(dicomImageType, "\\") : 0;
            iC_nb_dicomImageType = true;
            iC_PimageType3 = false;
            iC_PimageType2 = false;
            iC_PimageType1 = false;
            iC_PimageType0 = false;
        }
        if (!iC_PimageType0) {
            PimageType0 = nb_dicomImageType > 0 ? clean(split(dicomImageType, 0)) : "";
            iC_PimageType0 = true;
            iC_seType = false;
        }
        if (!iC_PimageType1) {
            PimageType1 = nb_dicomImageType > 1 ? clean(split(dicomImageType, 1)) : "";
            iC_PimageType1 = true;
            iC_seType = false;
        }
        if (!iC_PimageType2) {
            PimageType2 = nb_dicomImageType > 2 ? clean(split(dicomImageType, 2)) : "";
            iC_PimageType2 = true;
            iC_seType = false;
        }
        if (!iC_PimageType3) {
            PimageType3 = nb_dicomImageType > 3 ? clean(split(dicomImageType, 3)) : "";
            iC_PimageType3 = true;
            iC_seType = false;
            iC_diffdir = false;
        }
        if (!iC_seType) {
            seType = iV_se_type ? clean(se_type)
                    : iV_GEMS_se_typ ? SerieType.getValue(GEMS_se_typ)
                    : PimageType0.equals("") && PimageType1.equals("") && PimageType2.equals("") ? "SSAVE"
                    : PimageType0.equals("ORIGINAL")
                    ? PimageType1.equals("PRIMARY")
                    ? PimageType2.equals("OTHER") ? "PROSP" : SecondaryCap ? "SSAVE" : midstr(PimageType2, 0, 8)
                    : PimageType1.equals("SECONDARY") ? SecondaryCap ? "SSAVE" : midstr(PimageType2, 0, 8) : ""
                    : PimageType0.equals("DERIVED")
                    ? PimageType1.equals("PRIMARY")
                    ? !PimageType2.equals("PROJECTION IMAGE") && !PimageType2.equals("PJN")
                    ? PimageType2.equals("OTHER") ? PimageType3.equals("SUBTRACT") ? "PROC" : ""
                    : SecondaryCap ? "SSAVE" : midstr(PimageType2, 0, 8)
                    : !PimageType3.equals("COLLAPSE") && !PimageType3.equals("VASCULAR")
                    ? PimageType3.equals("IVI") ? "PJN" : "SSAVE" : "PROSP"
                    : PimageType1.equals("SECONDARY")
                    ? !PimageType2.equals("REFORMATTED") && !PimageType2.equals("MPR")
                    ? !PimageType2.equals("PROCESSED") && !PimageType2.equals("PROC")
                    ? !PimageType2.equals("PROJECTION IMAGE") && !PimageType2.equals("PJN")
                    ? !PimageType2.equals("COMB") && !PimageType2.equals("COMBINED")
                    ? SecondaryCap ? PimageType2.equals("3D") ? "3D" : "SSAVE" : "" : "COMB" : "PJN" : "PROC" : "REFMT"
                    : "" : "";
            iC_seType = true;
            iC_ArepPixS = false;
            iC_ArepPixR = false;
            iC_num3dSlabs = false;
            iC_combImage = false;
            iC_APA = false;
            iC_threshold = false;
            iC_nonCOMBimage = false;
            iC_ASe = false;
            iC_ArepPixA = false;
        }
        if (!iC_ArepPixR) {
            ArepPixR = !isProbeQ_Annot ? !seType.equals("3D") && !seType.equals("SSAVE") ? reportPixel_R : "" : "";
            iC_ArepPixR = true;
            setSegStringAt(1, 11, 0, ArepPixR);
        }
        if (!iC_annot_mt_line4) {
            annot_mt_line4 = split(mach_ratio_table_string, 3);
            iC_annot_mt_line4 = true;
            iC_ArepPixR_ProbQ = false;
        }
        if (!iC_ArepPixR_ProbQ) {
            ArepPixR_ProbQ = isProbeQ_Annot ? annot_mt_line4 : "";
            iC_ArepPixR_ProbQ = true;
            setSegStringAt(1, 11, 1, ArepPixR_ProbQ);
        }
        if (!iC_ArepPixA) {
            ArepPixA = !isProbeQ_Annot ? !seType.equals("3D") && !seType.equals("SSAVE") ? reportPixel_A : "" : "";
            iC_ArepPixA = true;
            setSegStringAt(1, 12, 0, ArepPixA);
        }
        if (!iC_annot_mt_line5) {
            annot_mt_line5 = split(mach_ratio_table_string, 4);
            iC_annot_mt_line5 = true;
            iC_ArepPixA_ProbQ = false;
        }
        if (!iC_ArepPixA_ProbQ) {
            ArepPixA_ProbQ = isProbeQ_Annot ? annot_mt_line5 : "";
            iC_ArepPixA_ProbQ = true;
            setSegStringAt(1, 12, 1, ArepPixA_ProbQ);
        }
        if (!iC_ArepPixS) {
            ArepPixS = !isProbeQ_Annot ? !seType.equals("3D") && !seType.equals("SSAVE") ? reportPixel_S : "" : "";
            iC_ArepPixS = true;
            setSegStringAt(1, 13, 0, ArepPixS);
        }
        if (!iC_annot_mt_line6) {
            annot_mt_line6 = split(mach_ratio_table_string, 5);
            iC_annot_mt_line6 = true;
            iC_ArepPixS_ProbQ = false;
        }
        if (!iC_ArepPixS_ProbQ) {
            ArepPixS_ProbQ = isProbeQ_Annot ? annot_mt_line6 : "";
            iC_ArepPixS_ProbQ = true;
            setSegStringAt(1, 13, 1, ArepPixS_ProbQ);
        }
        if (!iC_ArepPixV) {
            ArepPixV = !isProbeQ_Annot ? reportPixel_V : "";
            iC_ArepPixV = true;
            setSegStringAt(1, 14, 0, ArepPixV);
        }
        if (!iC_annot_mt_line7) {
            annot_mt_line7 = split(mach_ratio_table_string, 6);
            iC_annot_mt_line7 = true;
            iC_ArepPixV_ProbQ = false;
        }
        if (!iC_ArepPixV_ProbQ) {
            ArepPixV_ProbQ = isProbeQ_Annot ? annot_mt_line7 : "";
            iC_ArepPixV_ProbQ = true;
            setSegStringAt(1, 14, 1, ArepPixV_ProbQ);
        }
        if (!iC_annot_mt_line8) {
            annot_mt_line8 = split(mach_ratio_table_string, 7);
            iC_annot_mt_line8 = true;
            iC_AMT8 = false;
        }
        if (!iC_AMT8) {
            AMT8 = isProbeQ_Annot ? annot_mt_line8 : "";
            iC_AMT8 = true;
            setSegStringAt(1, 15, 0, AMT8);
        }
        if (!iC_annot_vl_line1) {
            annot_vl_line1 = split(mach_ratio_table_string, 8);
            iC_annot_vl_line1 = true;
            iC_AVL1 = false;
        }
        if (!iC_AVL1) {
            AVL1 = isProbeQ_Annot ? annot_vl_line1 : "";
            iC_AVL1 = true;
            setSegStringAt(1, 16, 0, AVL1);
        }
        if (!iC_annot_vl_line2) {
            annot_vl_line2 = split(mach_ratio_table_string, 9);
            iC_annot_vl_line2 = true;
            iC_AVL2 = false;
        }
        if (!iC_AVL2) {
            AVL2 = isProbeQ_Annot ? annot_vl_line2 : "";
            iC_AVL2 = true;
            setSegStringAt(1, 17, 0, AVL2);
        }
        if (!iC_annot_vl_line3) {
            annot_vl_line3 = split(mach_ratio_table_string, 10);
            iC_annot_vl_line3 = true;
            iC_AVL3 = false;
        }
        if (!iC_AVL3) {
            AVL3 = isProbeQ_Annot ? annot_vl_line3 : "";
            iC_AVL3 = true;
            setSegStringAt(1, 18, 0, AVL3);
        }
        if (!iC_annot_vl_line4) {
            annot_vl_line4 = split(mach_ratio_table_string, 11);
            iC_annot_vl_line4 = true;
            iC_AVL4 = false;
        }
        if (!iC_AVL4) {
            AVL4 = isProbeQ_Annot ? annot_vl_line4 : "";
            iC_AVL4 = true;
            setSegStringAt(1, 19, 0, AVL4);
        }
        if (!iC_ArasN) {
            ArasN = normalImage ? rasNorth : "";
            iC_ArasN = true;
            setSegStringAt(2, 0, 0, ArasN);
        }
        if (!iC_notMfgByGE) {
            notMfgByGE = isBlank(Manufacturer) || !midstr(clean(Manufacturer), 0, 2).equals("GE");
            iC_notMfgByGE = true;
            iC_AManufacturer = false;
        }
        if (!iC_AManufacturer) {
            AManufacturer = notMfgByGE ? iV_Manufacturer ? clean(Manufacturer) + " " : "" : "";
            iC_AManufacturer = true;
            setSegStringAt(3, 0, 0, AManufacturer);
        }
        ApDicomElement ModelNameElem = valueAccessor.getValue(8, 4240, 0, 2);
        ModelName = ModelNameElem.apdString;
        iV_ModelName = ModelNameElem.isValued;
        if (!iC_cl_ModelName) {
            cl_ModelName = clean(ModelName);
            iC_cl_ModelName = true;
            iC_modelName = false;
        }
        if (!iC_modelName) {
            modelName = iV_ModelName
                    ? cl_ModelName.equals("GENESIS_FOREIGN") ? "GENESIS"
                    : cl_ModelName.equals("GENESIS_SIGNA") ? "Signa" : cl_ModelName : "";
            iC_modelName = true;
            iC_AModelName = false;
        }
        ApDicomElement magStrengthElem = valueAccessor.getValue(24, 135, 0, 2);
        magStrength = magStrengthElem.apdString;
        iV_magStrength = magStrengthElem.isValued;
        if (!iC_flt_magStrength_Tesla) {
            flt_magStrength_Tesla = mfgByGE && toFloat(magStrength) > 175.0 ? toFloat(magStrength) / 10000.0
                    : toFloat(magStrength);
            iC_flt_magStrength_Tesla = true;
            iC_AModelName = false;
        }
        if (!iC_AModelName) {
            AModelName = (mfgByGE
                    ? flt_magStrength_Tesla == 0.0 ? modelName + " "
                    : flt_magStrength_Tesla < 0.001 && flt_magStrength_Tesla > 0.0001
                    ? modelName + " " + decimalFormat("###0.00000", flt_magStrength_Tesla) + "T"
                    : modelName + " " + decimalFormat("###0.####", flt_magStrength_Tesla) + "T" : modelName) + " ";
            iC_AModelName = true;
            setSegStringAt(3, 0, 1, AModelName);
        }
        if (!iC_AEx) {
            AEx = "Ex: " + (iV_ex_no ? clean(ex_no) : "");
            iC_AEx = true;
            setSegStringAt(3, 1, 0, AEx);
        }
        if (!iC_combImage) {
            combImage = iV_se_type ? !isBlank(se_type) && (se_type.equals("COMBINED") || se_type.equals("PROCESSED"))
                    : !isBlank(seType) && (seType.equals("COMB") || seType.equals("PROC"));
            iC_combImage = true;
            iC_ASeDesc = false;
            iC_notCombImage = false;
            iC_ASe = false;
            iC_magtran_offset = false;
            iC_seDesc = false;
        }
        ApDicomElement se_noElem = valueAccessor.getValue(32, 17, 0, 2);
        se_no = se_noElem.apdString;
        iV_se_no = se_noElem.isValued;
        if (!iC_ASe) {
            ASe = "Se: " + (iV_se_no ? clean(se_no) : "") + (combImage && !isBlank(seType) ? "  " + seType : "");
            iC_ASe = true;
            setSegStringAt(3, 2, 0, ASe);
        }
        if (!iC_AGroupInfo) {
            AGroupInfo = iV_groupInfo ? " Gr:" + clean(groupInfo) : "";
            iC_AGroupInfo = true;
            setSegStringAt(3, 2, 1, AGroupInfo);
        }
        ApDicomElement im_noElem = valueAccessor.getValue(32, 19, 0, 2);
        im_no = im_noElem.apdString;
        iV_im_no = im_noElem.isValued;
        if (!iC_AIm) {
            AIm = "Im: " + (iV_im_no ? decimalFormat("###0", toInt(im_no)) : "");
            iC_AIm = true;
            setSegStringAt(3, 3, 0, AIm);
        }
        ApDicomElement ImageTypeTagElem = valueAccessor.getValue(67, 4143, 0, 0);
        ImageTypeTag = ImageTypeTagElem.apdInteger;
        iV_ImageTypeTag = ImageTypeTagElem.isValued;
        if (!iC_PhaseImage) {
            PhaseImage = iV_ImageTypeTag && ImageTypeTag == 1 ? ImageType.getValue(ImageTypeTag) : "";
            iC_PhaseImage = true;
            iC_APlane = false;
        }
        if (!iC_nonCOMBimage) {
            nonCOMBimage = iV_se_type ? !se_type.equals("COMBINED") : isBlank(seType) || !seType.equals("COMB");
            iC_nonCOMBimage = true;
            iC_ALocationMod = false;
            iC_ALocationCenter = false;
            iC_thePlane = false;
        }
        if (!iC_slicenormal_r) {
            slicenormal_r = fabs(toFloat(split(URBRHC, 1)) * toFloat(split(URBRHC, 5))
                    - toFloat(split(URBRHC, 2)) * toFloat(split(URBRHC, 4)));
            iC_slicenormal_r = true;
            iC_sliceorientation = false;
            iC_slicenormal_axis = false;
        }
        if (!iC_slicenormal_s) {
            slicenormal_s = fabs(toFloat(split(URBRHC, 0)) * toFloat(split(URBRHC, 4))
                    - toFloat(split(URBRHC, 1)) * toFloat(split(URBRHC, 3)));
            iC_slicenormal_s = true;
            iC_sliceorientation = false;
            iC_slicenormal_axis = false;
        }
        if (!iC_slicenormal_a) {
            slicenormal_a = fabs(toFloat(split(URBRHC, 3)) * toFloat(split(URBRHC, 2))
                    - toFloat(split(URBRHC, 5)) * toFloat(split(URBRHC, 0)));
            iC_slicenormal_a = true;
            iC_sliceorientation = false;
            iC_slicenormal_axis = false;
        }
        if (!iC_slicenormal_axis) {
            slicenormal_axis = slicenormal_r < slicenormal_a ? slicenormal_a < slicenormal_s ? 2 : 1
                    : slicenormal_r < slicenormal_s ? 2 : 0;
            iC_slicenormal_axis = true;
            iC_ALocationCenter = false;
            iC_slicedirection = false;
            iC_slicelocation = false;
        }
        ApDicomElement scanspacingElem = valueAccessor.getValue(24, 136, 0, 2);
        scanspacing = scanspacingElem.apdString;
        iV_scanspacing = scanspacingElem.isValued;
        ApDicomElement slthickElem = valueAccessor.getValue(24, 80, 0, 2);
        slthick = slthickElem.apdString;
        iV_slthick = slthickElem.isValued;
        if (!iC_DPREC_sloc) {
            DPREC_sloc = iV_scanspacing && iV_slthick ? toFloat(scanspacing) + toFloat(slthick) < 1.0 ? 1 : 0 : 0;
            iC_DPREC_sloc = true;
            iC_ALocationMod = false;
            iC_ALocationCenter = false;
        }
        if (!iC_isNotGEMS) {
            isNotGEMS = !mfgByGE;
            iC_isNotGEMS = true;
            iC_ALocationCenter = false;
            iC_iFlipAngle = false;
        }
        if (!iC_dir_cos_row_L) {
            dir_cos_row_L = toFloat(split(URBRHC, 0));
            iC_dir_cos_row_L = true;
            iC_trhc_R = false;
            iC_norm_A = false;
            iC_norm_S = false;
            iC_shift_L = false;
        }
        if (!iC_dir_cos_col_L) {
            dir_cos_col_L = toFloat(split(URBRHC, 3));
            iC_dir_cos_col_L = true;
            iC_norm_A = false;
            iC_norm_S = false;
            iC_shift_L = false;
            iC_brhc_R = false;
        }
        if (!iC_shift_L) {
            shift_L = 10 < ex_verscre ? -1.0 * (dir_cos_row_L * pixsize_X / 2.0 + dir_cos_col_L * pixsize_Y / 2.0) : 0.0;
            iC_shift_L = true;
            iC_tlhc_R = false;
        }
        if (!iC_tlhc_R) {
            tlhc_R = -1.0 * (toFloat(split(ULHC, 0)) + shift_L);
            iC_tlhc_R = true;
            iC_trhc_R = false;
            iC_ctr_rCal = false;
            iC_loc_ras = false;
            iC_ulhc_r = false;
        }
        if (!iC_ulhc_r) {
            ulhc_r = tlhc_R;
            iC_ulhc_r = true;
            iC_slicelocation = false;
        }
        if (!iC_trhc_R) {
            trhc_R = tlhc_R - dir_cos_row_L * norm_row;
            iC_trhc_R = true;
            iC_urhc_r = false;
            iC_brhc_R = false;
        }
        if (!iC_brhc_R) {
            brhc_R = trhc_R - dir_cos_col_L * norm_col;
            iC_brhc_R = true;
            iC_ctr_rCal = false;
            iC_loc_ras = false;
            iC_brhc_r = false;
        }
        if (!iC_brhc_r) {
            brhc_r = brhc_R;
            iC_brhc_r = true;
            iC_slicelocation = false;
        }
        if (!iC_dir_cos_row_P) {
            dir_cos_row_P = toFloat(split(URBRHC, 1));
            iC_dir_cos_row_P = true;
            iC_shift_P = false;
            iC_norm_S = false;
            iC_norm_R = false;
            iC_trhc_A = false;
        }
        if (!iC_dir_cos_col_P) {
            dir_cos_col_P = toFloat(split(URBRHC, 4));
            iC_dir_cos_col_P = true;
            iC_shift_P = false;
            iC_brhc_A = false;
            iC_norm_S = false;
            iC_norm_R = false;
        }
        if (!iC_shift_P) {
            shift_P = 10 < ex_verscre ? -1.0 * (dir_cos_row_P * pixsize_X / 2.0 + dir_cos_col_P * pixsize_Y / 2.0) : 0.0;
            iC_shift_P = true;
            iC_tlhc_A = false;
        }
        if (!iC_tlhc_A) {
            tlhc_A = -1.0 * (toFloat(split(ULHC, 1)) + shift_P);
            iC_tlhc_A = true;
            iC_ulhc_a = false;
            iC_loc_ras = false;
            iC_trhc_A = false;
            iC_ctr_aCal = false;
        }
        if (!iC_ulhc_a) {
            ulhc_a = tlhc_A;
            iC_ulhc_a = true;
            iC_slicelocation = false;
        }
        if (!iC_brhc_s) {
            brhc_s = brhc_S;
            iC_brhc_s = true;
            iC_slicelocation = false;
        }
        if (!iC_trhc_A) {
            trhc_A = tlhc_A - dir_cos_row_P * norm_row;
            iC_trhc_A = true;
            iC_brhc_A = false;
            iC_urhc_a = false;
        }
        if (!iC_brhc_A) {
            brhc_A = trhc_A - dir_cos_col_P * norm_col;
            iC_brhc_A = true;
            iC_brhc_a = false;
            iC_loc_ras = false;
            iC_ctr_aCal = false;
        }
        if (!iC_brhc_a) {
            brhc_a = brhc_A;
            iC_brhc_a = true;
            iC_slicelocation = false;
        }
        if (!iC_ulhc_s) {
            ulhc_s = tlhc_S;
            iC_ulhc_s = true;
            iC_slicelocation = false;
        }
        if (!iC_slicelocation) {
            slicelocation = slicenormal_axis == 0 ? (ulhc_r + brhc_r) / 2.0
                    : slicenormal_axis == 1 ? (ulhc_a + brhc_a) / 2.0 : (ulhc_s + brhc_s) / 2.0;
            iC_slicelocation = true;
            iC_hdvslicelocation = false;
            iC_ALocationCenter = false;
            iC_slicedirection = false;
        }
        ApDicomElement GEMS_OLD_obplaneElem = valueAccessor.getValue(39, 4150, 0, 0);
        GEMS_OLD_obplane = GEMS_OLD_obplaneElem.apdInteger;
        iV_GEMS_OLD_obplane = GEMS_OLD_obplaneElem.isValued;
        ApDicomElement GEMS_planeElem = valueAccessor.getValue(39, 4149, 0, 0);
        GEMS_plane = GEMS_planeElem.apdInteger;
        iV_GEMS_plane = GEMS_planeElem.isValued;
        if (!iC_norm_A) {
            norm_A = dir_cos_row_S * -1.0 * dir_cos_col_L + dir_cos_row_L * dir_cos_col_S;
            iC_norm_A = true;
            iC_fna = false;
        }
        if (!iC_fna) {
            fna = fabs(norm_A);
            iC_fna = true;
            iC_new_fna = false;
            iC_tmp_fnr = false;
        }
        if (!iC_norm_S) {
            norm_S = dir_cos_row_L * dir_cos_col_P - dir_cos_row_P * dir_cos_col_L;
            iC_norm_S = true;
            iC_fns = false;
        }
        if (!iC_fns) {
            fns = fabs(norm_S);
            iC_fns = true;
            iC_new_fna = false;
            iC_GEMS_obplane = false;
            iC_loc_ras = false;
            iC_new_fnr = false;
            iC_flt_loc = false;
        }
        if (!iC_new_fna) {
            new_fna = fabs(fna - fns) < 1e-05 ? fns : fna;
            iC_new_fna = true;
            iC_GEMS_obplane = false;
            iC_loc_ras = false;
            iC_flt_loc = false;
        }
        if (!iC_norm_R) {
            norm_R = -1.0 * dir_cos_row_P * dir_cos_col_S + dir_cos_row_S * dir_cos_col_P;
            iC_norm_R = true;
            iC_fnr = false;
        }
        if (!iC_fnr) {
            fnr = fabs(norm_R);
            iC_fnr = true;
            iC_tmp_fnr = false;
        }
        if (!iC_tmp_fnr) {
            tmp_fnr = fabs(fnr - fna) < 1e-05 ? fna : fnr;
            iC_tmp_fnr = true;
            iC_new_fnr = false;
        }
        if (!iC_new_fnr) {
            new_fnr = fabs(tmp_fnr - fns) < 1e-05 ? fns : tmp_fnr;
            iC_new_fnr = true;
            iC_GEMS_obplane = false;
            iC_loc_ras = false;
            iC_flt_loc = false;
        }
        if (!iC_GEMS_obplane) {
            GEMS_obplane = iV_GEMS_OLD_obplane ? GEMS_OLD_obplane
                    : iV_GEMS_plane
                    ? notZero(GEMS_plane & 0x10)
                    ? new_fnr < new_fna ? new_fna > fns ? GEMS_plane | 8 : GEMS_plane | 2
                    : new_fnr > fns ? GEMS_plane | 4 : GEMS_plane | 2 : GEMS_plane : 0;
            iC_GEMS_obplane = true;
            iC_loc_ras = false;
            iC_tmp_plane2 = false;
        }
        if (!iC_isGEMS_obplaneDefined) {
            isGEMS_obplaneDefined = iV_GEMS_OLD_obplane || iV_GEMS_plane;
            iC_isGEMS_obplaneDefined = true;
            iC_locRasDefined = false;
            iC_loc_ras = false;
            iC_tmp_plane2 = false;
        }
        if (!iC_tmp_plane2) {
            tmp_plane2 = iV_GEMS_plane
                    ? notZero(GEMS_plane & 8) ? "Cor "
                    : notZero(GEMS_plane & 4) ? "Sag "
                    : notZero(GEMS_plane & 2) ? "Ax "
                    : notZero(GEMS_plane & 0x40) ? " "
                    : isGEMS_obplaneDefined
                    ? notZero(GEMS_obplane & 8) ? "Cor "
                    : notZero(GEMS_obplane & 4) ? "Sag " : notZero(GEMS_obplane & 2) ? "Ax " : "" : "" : "";
            iC_tmp_plane2 = true;
            iC_tmp_plane = false;
        }
        if (!iC_tmp_plane) {
            tmp_plane = iV_GEMS_plane
                    ? GEMS_plane > 0 && GEMS_plane <= 1024
                    ? (notZero(GEMS_plane & 0x40) ? "RFMT " : "") + (notZero(GEMS_plane & 0x20) ? "PAX " : "")
                    + (notZero(GEMS_plane & 0x10) ? "O" + tmp_plane2
                    : notZero(GEMS_plane & 8) ? "Cor "
                    : notZero(GEMS_plane & 4) ? "Sag " : notZero(GEMS_plane & 2) ? "Ax " : "")
                    + (notZero(GEMS_plane & 1) ? "SCT " : "") : "" : " ";
            iC_tmp_plane = true;
            iC_thePlane = false;
        }
        ApDicomElement GEMS_vas_collapseElem = valueAccessor.getValue(67, 4144, 0, 0);
        GEMS_vas_collapse = GEMS_vas_collapseElem.apdInteger;
        iV_GEMS_vas_collapse = GEMS_vas_collapseElem.isValued;
        if (!iC_planeString) {
            planeString = iV_GEMS_vas_collapse && (GEMS_vas_collapse == 50
                    || iV_GEMS_plane && (GEMS_vas_collapse != 7 || !notZero(GEMS_plane & 0x40)))
                    ? iV_GEMS_vas_collapse ? VasCollapse.getValue(GEMS_vas_collapse) : "" : "";
            iC_planeString = true;
            iC_thePlane = false;
        }
        if (!iC_notCombImage) {
            notCombImage = !combImage;
            iC_notCombImage = true;
            iC_pauseTime = false;
            iC_bandWidth = false;
            iC_nex = false;
            iC_scanLocation = false;
            iC_theScanOptions = false;
            iC_spacing = false;
            iC_inversionTime = false;
            iC_echoNum = false;
            iC_sequenceVariant = false;
            iC_theTE = false;
            iC_num3dSlabs = false;
            iC_afv = false;
            iC_viewPerSeg = false;
            iC_thkSp = false;
            iC_iFlipAngle = false;
            iC_theHeartRate = false;
            iC_acquisitionMatrix = false;
            iC_rapidFrame = false;
            iC_interleaves = false;
            iC_AProbeQPsdAnnot = false;
            iC_cardiacPhase = false;
            iC_AProbeQTR = false;
            iC_APP = false;
            iC_numAverage = false;
            iC_triggerDelay = false;
            iC_scanSequence = false;
            iC_AProbeQTE = false;
            iC_theTr = false;
            iC_echotrn = false;
            iC_rampedDirection = false;
            iC_thePlane = false;
            iC_fov = false;
            iC_cType = false;
            iC_filtering = false;
            iC_psdAnnot = false;
            iC_scanTime = false;
            iC_seSpecAcq = false;
            iC_bolusChasing = false;
        }
        if (!iC_thePlane) {
            thePlane = (notCombImage ? planeString : "") + (nonCOMBimage ? tmp_plane : "");
            iC_thePlane = true;
            iC_ALocationCenter = false;
            iC_APlane = false;
        }
        ApDicomElement locElem = valueAccessor.getValue(32, 4161, 0, 2);
        loc = locElem.apdString;
        iV_loc = locElem.isValued;
        if (!iC_ctr_aCal) {
            ctr_aCal = (brhc_A + tlhc_A) / 2.0;
            iC_ctr_aCal = true;
            iC_ctr_A = false;
        }
        ApDicomElement GEMS_OLD_ctr_AElem = valueAccessor.getValue(39, 4163, 0, 1);
        GEMS_OLD_ctr_A = GEMS_OLD_ctr_AElem.apdFloat;
        iV_GEMS_OLD_ctr_A = GEMS_OLD_ctr_AElem.isValued;
        if (!iC_ctr_A) {
            ctr_A = iV_GEMS_OLD_ctr_A ? GEMS_OLD_ctr_A : ctr_aCal;
            iC_ctr_A = true;
            iC_loc_ras = false;
            iC_flt_loc = false;
        }
        if (!iC_ctr_rCal) {
            ctr_rCal = (brhc_R + tlhc_R) / 2.0;
            iC_ctr_rCal = true;
            iC_ctr_R = false;
        }
        ApDicomElement GEMS_OLD_ctr_RElem = valueAccessor.getValue(39, 4162, 0, 1);
        GEMS_OLD_ctr_R = GEMS_OLD_ctr_RElem.apdFloat;
        iV_GEMS_OLD_ctr_R = GEMS_OLD_ctr_RElem.isValued;
        if (!iC_ctr_R) {
            ctr_R = iV_GEMS_OLD_ctr_R ? GEMS_OLD_ctr_R : ctr_rCal;
            iC_ctr_R = true;
            iC_loc_ras = false;
            iC_flt_loc = false;
        }
        if (!iC_flt_loc) {
            flt_loc = iV_loc ? str(toFloat(loc))
                    : new_fnr < new_fna
                    ? new_fna < fns ? midstr(decimalFormat("###0.0", fabs(ctr_S)), 0, 8)
                    : midstr(decimalFormat("###0.0", fabs(ctr_A)), 0, 8)
                    : new_fnr < fns ? midstr(decimalFormat("###0.0", fabs(ctr_S)), 0, 8)
                    : midstr(decimalFormat("###0.0", fabs(ctr_R)), 0, 8);
            iC_flt_loc = true;
            iC_ALocationMod = false;
        }
        if (!iC_isFullGEMS) {
            isFullGEMS = mfgByGE;
            iC_isFullGEMS = true;
            iC_echotrn = false;
            iC_ALocationMod = false;
            iC_seSpecAcq = false;
            iC_theHeartRate = false;
            iC_scanSequence = false;
            iC_psdAnnot = false;
            iC_theScanOptions = false;
            iC_sequenceVariant = false;
            iC_scanLocation = false;
        }
        ApDicomElement GEMS_OLD_loc_rasElem = valueAccessor.getValue(39, 4160, 0, 2);
        GEMS_OLD_loc_ras = GEMS_OLD_loc_rasElem.apdString;
        iV_GEMS_OLD_loc_ras = GEMS_OLD_loc_rasElem.isValued;
        if (!iC_loc_ras) {
            loc_ras = iV_GEMS_OLD_loc_ras && !clean(GEMS_OLD_loc_ras).equals("") ? clean(GEMS_OLD_loc_ras)
                    : isGEMS_obplaneDefined
                    ? notZero(GEMS_obplane & 2) ? 0.0 > (tlhc_S + brhc_S) / 2.0 ? "I" : "S"
                    : notZero(GEMS_obplane & 4) ? 0.0 > (tlhc_R + brhc_R) / 2.0 ? "L" : "R"
                    : 0.0 > (tlhc_A + brhc_A) / 2.0 ? "P" : "A"
                    : new_fnr < 0.001 && new_fna < 0.001 ? ctr_S >= 0.0 ? "S" : "I"
                    : new_fna < 0.001 && fns < 0.001 ? ctr_R >= 0.0 ? "R" : "L" : ctr_A >= 0.0 ? "A" : "P";
            iC_loc_ras = true;
            iC_ALocationMod = false;
        }
        if (!iC_ALocationMod) {
            ALocationMod = isFullGEMS && nonCOMBimage
                    ? (!loc_ras.equals("") ? loc_ras : "") + (notZero(DPREC_sloc)
                    ? decimalFormat("###0.00", fabs(toFloat(flt_loc))) : decimalFormat("###0.0", fabs(toFloat(flt_loc))))
                    : "";
            iC_ALocationMod = true;
            iC_ALocationCenter = false;
            iC_APlane = false;
        }
        ApDicomElement anrefElem = valueAccessor.getValue(32, 4160, 0, 2);
        anref = anrefElem.apdString;
        iV_anref = anrefElem.isValued;
        if (!iC_sliceorientation) {
            sliceorientation = slicenormal_r > 0.999 ? "Sag "
                    : slicenormal_a > 0.999 ? "Cor " : slicenormal_s > 0.999 ? "Ax " : "O ";
            iC_sliceorientation = true;
            iC_ALocationCenter = false;
        }
        if (!iC_ALocationCenter) {
            ALocationCenter = ALocationMod.equals("") && nonCOMBimage && isNotGEMS
                    ? (iV_anref && !isBlank(anref) ? anref + "  " : "") + (thePlane.equals("") ? sliceorientation : "")
                    + (slicenormal_axis == 0
                    ? slicelocation < 0.0
                    ? "L" + (notZero(DPREC_sloc) ? decimalFormat("###0.00", fabs(slicelocation))
                    : decimalFormat("###0.0", fabs(slicelocation))) + "(coi)"
                    : "R" + (notZero(DPREC_sloc) ? decimalFormat("###0.00", slicelocation)
                    : decimalFormat("###0.0", slicelocation)) + "(coi)"
                    : notZero(slicenormal_axis)
                    ? slicelocation < 0.0
                    ? "P" + (DPREC_sloc == 1 ? decimalFormat("###0.00", fabs(slicelocation))
                    : decimalFormat("###0.0", fabs(slicelocation))) + "(coi)"
                    : "A" + (DPREC_sloc == 1 ? decimalFormat("###0.00", slicelocation)
                    : decimalFormat("###0.0", slicelocation)) + "(coi)"
                    : slicelocation < 0.0
                    ? "I" + (notZero(DPREC_sloc) ? decimalFormat("###0.00", fabs(slicelocation))
                    : decimalFormat("###0.0", fabs(slicelocation))) + "(coi)"
                    : "S" + (notZero(DPREC_sloc) ? decimalFormat("###0.00", slicelocation)
                    : decimalFormat("###0.0", slicelocation)) + "(coi)") : "";
            iC_ALocationCenter = true;
            iC_APlane = false;
        }
        ApDicomElement contrast_routeElem = valueAccessor.getValue(24, 4160, 0, 2);
        contrast_route = contrast_routeElem.apdString;
        iV_contrast_route = contrast_routeElem.isValued;
        ApDicomElement contrast_agentElem = valueAccessor.getValue(24, 16, 0, 2);
        contrast_agent = contrast_agentElem.apdString;
        iV_contrast_agent = contrast_agentElem.isValued;
        if (!iC_contrastRoute) {
            contrastRoute = iV_contrast_route ? clean(contrast_route) : "";
            iC_contrastRoute = true;
            iC_AContrast = false;
        }
        if (!iC_contrastAgent) {
            contrastAgent = iV_contrast_agent ? clean(contrast_agent) : "";
            iC_contrastAgent = true;
            iC_AContrast = false;
        }
        if (!iC_AContrast) {
            AContrast = iV_Manufacturer && clean(Manufacturer).equals("GE MEDICAL SYSTEMS")
                    ? iV_contrast_route && strindex(contrastRoute, "IV") != -1 ? "+C" : ""
                    : iV_contrast_agent && !contrastAgent.equals("NONE") ? "+C" : "";
            iC_AContrast = true;
            iC_APlane = false;
        }
        if (!iC_APlane) {
            APlane = !SecondaryCap && !isProbeQ_Annot
                    ? PhaseImage + thePlane + ALocationMod + ALocationCenter + AContrast : "";
            iC_APlane = true;
            setSegStringAt(3, 4, 0, APlane);
        }
        ApDicomElement scanOptionsElem = valueAccessor.getValue(24, 34, 0, 2);
        scanOptions = scanOptionsElem.apdString;
        iV_scanOptions = scanOptionsElem.isValued;
        ApDicomElement GEMS_ctypElem = valueAccessor.getValue(25, 4255, 0, 0);
        GEMS_ctyp = GEMS_ctypElem.apdInteger;
        iV_GEMS_ctyp = GEMS_ctypElem.isValued;
        ApDicomElement cnameElem = valueAccessor.getValue(24, 4688, 0, 2);
        cname = cnameElem.apdString;
        iV_cname = cnameElem.isValued;
        if (!iC_tmp_cname) {
            tmp_cname = iV_cname ? clean(cname).equals("") ? "" : clean(cname) : "";
            iC_tmp_cname = true;
            iC_cType = false;
        }
        if (!iC_cType) {
            cType = notCombImage
                    ? (tmp_cname.equals("") ? iV_GEMS_ctyp ? CType.getValue(GEMS_ctyp) : "" : clean(tmp_cname))
                    + (iV_scanOptions && strindex(scanOptions, "IIC") != -1
                    ? ex_verscre <= 8 ? "/IIC" : ex_verscre < 10 ? "/SCIC" : "" : "") : "";
            iC_cType = true;
            iC_APlane_ProbQ = false;
            iC_ACType = false;
        }
        if (!iC_APlane_ProbQ) {
            APlane_ProbQ = !SecondaryCap && isProbeQ_Annot ? cType : "";
            iC_APlane_ProbQ = true;
            setSegStringAt(3, 4, 1, APlane_ProbQ);
        }
        ApDicomElement hrtrateElem = valueAccessor.getValue(24, 4232, 0, 2);
        hrtrate = hrtrateElem.apdString;
        iV_hrtrate = hrtrateElem.isValued;
        ApDicomElement GEMS_mr_slopsElem = valueAccessor.getValue(67, 4153, 0, 2);
        GEMS_mr_slops = GEMS_mr_slopsElem.apdString;
        iV_GEMS_mr_slops = GEMS_mr_slopsElem.isValued;
        if (!iC_iopt2) {
            iopt2 = iV_GEMS_mr_slops && ex_verscre >= 8 && iV_GEMS_mr_slops ? toInt(split(GEMS_mr_slops, 1)) : 0;
            iC_iopt2 = true;
            iC_annot_ihbspti = false;
            iC_bolusChasing = false;
            iC_AFreqDir = false;
            iC_theHeartRate = false;
            iC_AEffR = false;
            iC_tmp_psd_annot = false;
            iC_iopt1 = false;
            iC_psdAnnot = false;
            iC_sctimeStr = false;
            iC_scanLocation = false;
        }
        ApDicomElement GEMS_rbpmElem = valueAccessor.getValue(67, 4104, 0, 0);
        GEMS_rbpm = GEMS_rbpmElem.apdInteger;
        iV_GEMS_rbpm = GEMS_rbpmElem.isValued;
        ApDicomElement GEMS_ioptElem = valueAccessor.getValue(39, 4147, 0, 0);
        GEMS_iopt = GEMS_ioptElem.apdInteger;
        iV_GEMS_iopt = GEMS_ioptElem.isValued;
        if (!iC_theHeartRate) {
            theHeartRate = notCombImage
                    ? isFullGEMS && strindex(scanOptions, "CG") == -1 && strindex(scanOptions, "RTR") == -1
                    && strindex(scanOptions, "PPG") == -1 && (!iV_GEMS_iopt || !notZero(GEMS_iopt & 1)
                    && !notZero(GEMS_iopt & 0x10000000) && !notZero(GEMS_iopt & 0x40) && !notZero(iopt2 & 0x400000))
                    ? ""
                    : iV_hrtrate && toInt(hrtrate) > 0 ? clean(hrtrate) + " bpm"
                    : iV_GEMS_rbpm && GEMS_rbpm > 0 ? GEMS_rbpm + " bpm" : "" : "";
            iC_theHeartRate = true;
            iC_AHeartRate = false;
        }
        if (!iC_AHeartRate) {
            AHeartRate = !SecondaryCap && !isProbeQ_Annot ? theHeartRate : "";
            iC_AHeartRate = true;
            setSegStringAt(3, 5, 0, AHeartRate);
        }
        ApDicomElement scanSeqElem = valueAccessor.getValue(24, 32, 0, 2);
        scanSeq = scanSeqElem.apdString;
        iV_scanSeq = scanSeqElem.isValued;
        ApDicomElement GEMS_var_echoElem = valueAccessor.getValue(25, 4312, 0, 0);
        GEMS_var_echo = GEMS_var_echoElem.apdInteger;
        iV_GEMS_var_echo = GEMS_var_echoElem.isValued;
        ApDicomElement flipAngleElem = valueAccessor.getValue(24, 4884, 0, 2);
        flipAngle = flipAngleElem.apdString;
        iV_flipAngle = flipAngleElem.isValued;
        if (!iC_mr_flip) {
            mr_flip = iV_flipAngle ? toFloat(flipAngle) : 0.0;
            iC_mr_flip = true;
            iC_mr_flip_str = false;
            iC_tmp_flipDefined = false;
            iC_tmp_flip_double = false;
        }
        ApDicomElement imodeElem = valueAccessor.getValue(39, 4145, 0, 0);
        imode = imodeElem.apdInteger;
        iV_imode = imodeElem.isValued;
        ApDicomElement GEMS_pseqElem = valueAccessor.getValue(39, 4146, 0, 0);
        GEMS_pseq = GEMS_pseqElem.apdInteger;
        iV_GEMS_pseq = GEMS_pseqElem.isValued;
        if (!iC_tmp_flipDefined) {
            tmp_flipDefined = iV_flipAngle && mr_flip > 0.0 && iV_GEMS_pseq && GEMS_pseq != 1 && GEMS_pseq != 6
                    && GEMS_pseq != 7 && GEMS_pseq != 26 && GEMS_pseq != 0 && GEMS_pseq != 48 && GEMS_pseq != 49
                    && GEMS_pseq != 58 && GEMS_pseq != 59 && iV_imode && imode != 6;
            iC_tmp_flipDefined = true;
            iC_iFlipAngle = false;
            iC_tmp_flip_double = false;
        }
        if (!iC_tmp_flip_double) {
            tmp_flip_double = tmp_flipDefined ? mr_flip : 0.0;
            iC_tmp_flip_double = true;
            iC_tmp_flip = false;
        }
        if (!iC_tmp_flip) {
            tmp_flip = tmp_flip_double != 0.0 ? "/" + clean(flipAngle) : "";
            iC_tmp_flip = true;
            iC_tmp_psd_annot = false;
        }
        ApDicomElement GEMS_scanVariantElem = valueAccessor.getValue(24, 33, 0, 2);
        GEMS_scanVariant = GEMS_scanVariantElem.apdString;
        iV_GEMS_scanVariant = GEMS_scanVariantElem.isValued;
        ApDicomElement GEMS_mr_slops_10_17Elem = valueAccessor.getValue(67, 4192, 0, 2);
        GEMS_mr_slops_10_17 = GEMS_mr_slops_10_17Elem.apdString;
        iV_GEMS_mr_slops_10_17 = GEMS_mr_slops_10_17Elem.isValued;
        if (!iC_iopt3) {
            iopt3 = iV_GEMS_mr_slops_10_17 && iV_GEMS_mr_slops_10_17 ? toInt(split(GEMS_mr_slops_10_17, 7)) : 0;
            iC_iopt3 = true;
            iC_seqNameOverride = false;
            iC_AFreqDir = false;
        }
        if (!iC_seqNameOverride) {
            seqNameOverride = iopt3 & 2;
            iC_seqNameOverride = true;
            iC_tmp_psd_annot = false;
        }
        ApDicomElement GEMS_se_pseqElem = valueAccessor.getValue(25, 4114, 0, 0);
        GEMS_se_pseq = GEMS_se_pseqElem.apdInteger;
        iV_GEMS_se_pseq = GEMS_se_pseqElem.isValued;
        ApDicomElement GEMS_prodidElem = valueAccessor.getValue(9, 4100, 0, 2);
        GEMS_prodid = GEMS_prodidElem.apdString;
        iV_GEMS_prodid = GEMS_prodidElem.isValued;
        ApDicomElement GEMS_psdnameElem = valueAccessor.getValue(25, 4252, 0, 2);
        GEMS_psdname = GEMS_psdnameElem.apdString;
        iV_GEMS_psdname = GEMS_psdnameElem.isValued;
        if (!iC_tmp_psdname) {
            tmp_psdname = iV_GEMS_psdname ? clean(GEMS_psdname).equals("") ? "?" : GEMS_psdname : "";
            iC_tmp_psdname = true;
            iC_tmp_psd_annot = false;
        }
        if (!iC_int_magStrength_Gauss) {
            int_magStrength_Gauss = mfgByGE && ex_verscre < 11 ? toInt(magStrength)
                    : (int) (toFloat(magStrength) * 10000.0);
            iC_int_magStrength_Gauss = true;
            iC_annot_ihbspti = false;
            iC_tmp_psd_annot = false;
            iC_iopt1 = false;
        }
        ApDicomElement acqTypeElem = valueAccessor.getValue(24, 35, 0, 2);
        acqType = acqTypeElem.apdString;
        iV_acqType = acqTypeElem.isValued;
        ApDicomElement imaged_nucleusElem = valueAccessor.getValue(24, 133, 0, 2);
        imaged_nucleus = imaged_nucleusElem.apdString;
        iV_imaged_nucleus = imaged_nucleusElem.isValued;
        if (!iC_Aimaged_nucleus) {
            Aimaged_nucleus = strindex(imaged_nucleus, "SPECT") == -1 && strindex(imaged_nucleus, "1H") == -1
                    && imode != 6 ? "" : "SPECT";
            iC_Aimaged_nucleus = true;
            iC_tmp_imode = false;
        }
        ApDicomElement GEMS_imodeElem = valueAccessor.getValue(39, 4145, 0, 0);
        GEMS_imode = GEMS_imodeElem.apdInteger;
        iV_GEMS_imode = GEMS_imodeElem.isValued;
        if (!iC_Vimaged_nucleus) {
            Vimaged_nucleus = iV_imaged_nucleus || iV_GEMS_imode;
            iC_Vimaged_nucleus = true;
            iC_tmp_imode = false;
        }
        if (!iC_tmp_imode) {
            tmp_imode = iV_GEMS_pseq && iV_imode ? GEMS_pseq != 8 && GEMS_pseq != 9 ? ImgMode.getValue(imode) : ""
                    : iV_acqType && strindex(acqType, "3D") != -1 ? "3D/"
                    : Vimaged_nucleus && strindex(Aimaged_nucleus, "SPECT") != -1 ? "MRS/"
                    : iV_scanOptions && strindex(scanOptions, "CINE") != -1 ? "Cine/" : "";
            iC_tmp_imode = true;
            iC_tmp_psd_annot = false;
        }
        if (!iC_tmp_vmode) {
            tmp_vmode = iV_scanOptions && (!mfgByGE || iV_GEMS_pseq && GEMS_pseq != 12 && GEMS_pseq != 13
                    && GEMS_pseq != 15 && GEMS_pseq != 16 && GEMS_pseq != 17 && GEMS_pseq != 18)
                    ? strindex(scanOptions, "VASCTOF") != -1 ? "TOF/"
                    : strindex(scanOptions, "VASCPC") != -1 ? "PC/"
                    : strindex(scanOptions, "VASCANGIO") != -1 ? "ANGIO/" : "" : "";
            iC_tmp_vmode = true;
            iC_tmp_psd_annot = false;
        }
        if (!iC_tmp_psd_annot) {
            tmp_psd_annot = iV_imode && imode == 6
                    || iV_GEMS_pseq && (GEMS_pseq == 2 || GEMS_pseq == 3 || GEMS_pseq == 24)
                    ? (iV_GEMS_pseq && GEMS_pseq == 2 ? "RM:" : "") + tmp_psdname + tmp_flip
                    : tmp_imode + tmp_vmode + (GEMS_pseq == 19 && notZero(iopt2 & 0x200) && int_magStrength_Gauss < 8000
                    || (iV_GEMS_se_pseq || iV_GEMS_pseq) && (iopt2 & 0x200000) != 0
                    && strindex(scanOptions, "FR_GEMS") == -1 && (GEMS_se_pseq != 55 || GEMS_pseq != 55) ? "FR" : "")
                    + (!iV_scanSeq ? tmp_psdname
                    : iV_GEMS_pseq
                    ? iV_ModelName && (clean(ModelName).equals("VECTRA") || clean(ModelName).equals("MRVECTRA"))
                    || iV_GEMS_prodid && (clean(GEMS_prodid).equals("VECTRA") || clean(GEMS_prodid).equals("MRVECTRA"))
                    ? tmp_psdname + (iV_GEMS_scanVariant ? "/" + GEMS_scanVariant : "")
                    : GEMS_pseq <= 67 && (GEMS_pseq >= 68 || seqNameOverride <= 0) ? PSeq.getValue(GEMS_pseq)
                    : iV_GEMS_pseq ? tmp_psdname : "?" : "") + (notZero(iopt2 & 0x8000000) ? "/Prop" : "")
                    + (notZero(iopt2 & 0x20000) ? "/SPIRAL" : "") + (strindex(scanOptions, "EPI") != -1 ? "/EPI" : "")
                    + (iV_GEMS_var_echo && GEMS_var_echo == 1 ? "/V" : "") + (iV_scanOptions
                    && strindex(scanOptions, "\\CS") != -1 || clean(split(scanOptions, 0)).equals("CS") ? "/cs" : "")
                    + (notZero(iopt2 & 0x40000) ? "/ET" : "") + tmp_flip;
            iC_tmp_psd_annot = true;
            iC_AProbeQPsdAnnot = false;
            iC_psdAnnot = false;
        }
        if (!iC_psdAnnot) {
            psdAnnot = notCombImage && isFullGEMS ? (notZero(iopt2 & 1) ? "SS" : "") + tmp_psd_annot : "";
            iC_psdAnnot = true;
            iC_AHeartRate_ProbQ = false;
            iC_ASequenceVariant = false;
            iC_APsdAnnot = false;
        }
        if (!iC_AHeartRate_ProbQ) {
            AHeartRate_ProbQ = !SecondaryCap && isProbeQ_Annot ? psdAnnot : "";
            iC_AHeartRate_ProbQ = true;
            setSegStringAt(3, 5, 1, AHeartRate_ProbQ);
        }
        ApDicomElement triggerTimeElem = valueAccessor.getValue(24, 4192, 0, 2);
        triggerTime = triggerTimeElem.apdString;
        iV_triggerTime = triggerTimeElem.isValued;
        if (!iC_triggerTimeFloat) {
            triggerTimeFloat = iV_triggerTime ? toFloat(triggerTime) : 0.0;
            iC_triggerTimeFloat = true;
            iC_annot_tdel = false;
        }
        ApDicomElement GEMS_rtpointElem = valueAccessor.getValue(67, 4105, 0, 0);
        GEMS_rtpoint = GEMS_rtpointElem.apdInteger;
        iV_GEMS_rtpoint = GEMS_rtpointElem.isValued;
        if (!iC_priv_rtpoint) {
            priv_rtpoint = iV_GEMS_rtpoint ? GEMS_rtpoint : 0;
            iC_priv_rtpoint = true;
            iC_annot_tdel = false;
            iC_annot_rtpoint = false;
        }
        if (!iC_annot_tdel) {
            annot_tdel = iV_triggerTime && triggerTimeFloat >= 0.0 && strindex(scanOptions, "MP_GEMS") != -1
                    ? "DT:" + decimalFormat("###0.00", triggerTimeFloat / 1000.0 + 0.0005)
                    : iV_triggerTime && (strindex(scanOptions, "CG") != -1 || strindex(scanOptions, "PPG") != -1
                    || strindex(scanOptions, "CINE_GEMS") != -1 || toInt(triggerTime) > 0) ? "TD:" + toInt(triggerTime)
                    : priv_rtpoint > 0 ? "trig " + priv_rtpoint + "%" : "";
            iC_annot_tdel = true;
            iC_triggerDelay = false;
        }
        if (!iC_triggerDelay) {
            triggerDelay = notCombImage ? annot_tdel : "";
            iC_triggerDelay = true;
            iC_ATt = false;
        }
        ApDicomElement GEMS_duration_of_label_or_control_pulseElem = valueAccessor.getValue(67, 4261, 0, 0);
        GEMS_duration_of_label_or_control_pulse = GEMS_duration_of_label_or_control_pulseElem.apdInteger;
        iV_GEMS_duration_of_label_or_control_pulse = GEMS_duration_of_label_or_control_pulseElem.isValued;
        if (!iC_AGEMS_duration_of_label_or_control_pulse) {
            AGEMS_duration_of_label_or_control_pulse = notZero(GEMS_duration_of_label_or_control_pulse)
                    ? "LT:" + GEMS_duration_of_label_or_control_pulse : "";
            iC_AGEMS_duration_of_label_or_control_pulse = true;
            iC_ATt = false;
            iC_ATt_ProbQ = false;
        }
        if (!iC_ATt) {
            ATt = !SecondaryCap && !isProbeQ_Annot ? triggerDelay + AGEMS_duration_of_label_or_control_pulse : "";
            iC_ATt = true;
            setSegStringAt(3, 6, 0, ATt);
        }
        if (!iC_cl_acqType) {
            cl_acqType = iV_acqType ? clean(acqType) : "";
            iC_cl_acqType = true;
            iC_Pimode = false;
        }
        if (!iC_Pimode) {
            Pimode = !isBlank(cl_acqType) ? cl_acqType + "/" : "";
            iC_Pimode = true;
            iC_scanSequence = false;
        }
        if (!iC_scanSequence) {
            scanSequence = notCombImage && !isFullGEMS ? Pimode + (iV_scanSeq ? clean(scanSeq) : "") : "";
            iC_scanSequence = true;
            iC_AScanSequence = false;
            iC_ATt_ProbQ = false;
        }
        ApDicomElement repetitionTimeElem = valueAccessor.getValue(24, 128, 0, 2);
        repetitionTime = repetitionTimeElem.apdString;
        iV_repetitionTime = repetitionTimeElem.isValued;
        if (!iC_flt_tr) {
            flt_tr = iV_repetitionTime ? toFloat(repetitionTime) : 0.0;
            iC_flt_tr = true;
            iC_theTr = false;
            iC_int_tr = false;
            iC_trStr = false;
        }
        if (!iC_int_tr) {
            int_tr = (int) floor(flt_tr + 0.5);
            iC_int_tr = true;
            iC_trStr = false;
        }
        if (!iC_trStr) {
            trStr = flt_tr < 100.0 ? decimalFormat("###0.####", floor(flt_tr * 10.0 + 0.5) / 10.0) : str(int_tr);
            iC_trStr = true;
            iC_theTr = false;
            iC_AProbeQTR = false;
        }
        if (!iC_theTr) {
            theTr = notCombImage && flt_tr > 0.0 ? "TR:" + trStr : "";
            iC_theTr = true;
            iC_ATr = false;
            iC_ATt_ProbQ = false;
        }
        if (!iC_ATt_ProbQ) {
            ATt_ProbQ = !SecondaryCap && isProbeQ_Annot
                    ? theTr + scanSequence + AGEMS_duration_of_label_or_control_pulse : "";
            iC_ATt_ProbQ = true;
            setSegStringAt(3, 6, 1, ATt_ProbQ);
        }
        ApDicomElement MENCFactorElem = valueAccessor.getValue(67, 4263, 0, 2);
        MENCFactor = MENCFactorElem.apdString;
        iV_MENCFactor = MENCFactorElem.isValued;
        if (!iC_AMENCFactor) {
            AMENCFactor = iV_MENCFactor ? "MENC: " + decimalFormat("###0.0", toFloat(clean(MENCFactor))) + " " : "";
            iC_AMENCFactor = true;
            setSegStringAt(3, 7, 0, AMENCFactor);
        }
        ApDicomElement cphaseElem = valueAccessor.getValue(24, 4240, 0, 2);
        cphase = cphaseElem.apdString;
        iV_cphase = cphaseElem.isValued;
        if (!iC_int_cphase) {
            int_cphase = iV_cphase ? toInt(cphase) : 0;
            iC_int_cphase = true;
            iC_scanLocation = false;
            iC_cardiacPhase = false;
        }
        ApDicomElement GEMS_cphasenumElem = valueAccessor.getValue(25, 4311, 0, 0);
        GEMS_cphasenum = GEMS_cphasenumElem.apdInteger;
        iV_GEMS_cphasenum = GEMS_cphasenumElem.isValued;
        ApDicomElement current_phaseElem = valueAccessor.getValue(32, 256, 0, 0);
        current_phase = current_phaseElem.apdInteger;
        iV_current_phase = current_phaseElem.isValued;
        ApDicomElement nb_of_phasesElem = valueAccessor.getValue(32, 261, 0, 0);
        nb_of_phases = nb_of_phasesElem.apdInteger;
        iV_nb_of_phases = nb_of_phasesElem.isValued;
        ApDicomElement GEMS_fphaseElem = valueAccessor.getValue(25, 4338, 0, 0);
        GEMS_fphase = GEMS_fphaseElem.apdInteger;
        iV_GEMS_fphase = GEMS_fphaseElem.isValued;
        if (!iC_cardiacPhase) {
            cardiacPhase = notCombImage
                    ? iV_current_phase && current_phase > 0 && iV_nb_of_phases && nb_of_phases > 0
                    && notZero(GEMS_iopt & 0x8000) ? "Ph:" + current_phase + "/" + nb_of_phases
                    : int_cphase > 0 && (notZero(GEMS_iopt & 1) || notZero(GEMS_iopt & 0x40))
                    ? "Ph:" + (iV_GEMS_cphasenum && GEMS_cphasenum > 0 ? GEMS_cphasenum + "/" + cphase : cphase)
                    : iV_GEMS_fphase && GEMS_fphase > 0 && iV_GEMS_pseq && GEMS_pseq == 65
                    ? "Ph:"
                    + (iV_GEMS_cphasenum && GEMS_cphasenum > 0 ? GEMS_cphasenum + "/" + GEMS_fphase : str(GEMS_fphase))
                    : "" : "";
            iC_cardiacPhase = true;
            iC_ACPhase = false;
        }
        if (!iC_ACPhase) {
            ACPhase = !SecondaryCap && !isProbeQ_Annot ? cardiacPhase : "";
            iC_ACPhase = true;
            setSegStringAt(3, 7, 1, ACPhase);
        }
        ApDicomElement echoTimeElem = valueAccessor.getValue(24, 129, 0, 2);
        echoTime = echoTimeElem.apdString;
        iV_echoTime = echoTimeElem.isValued;
        if (!iC_flt_te) {
            flt_te = iV_echoTime ? toFloat(echoTime) : 0.0;
            iC_flt_te = true;
            iC_teStr = false;
            iC_int_te = false;
        }
        if (!iC_int_te) {
            int_te = (int) floor(flt_te + 0.5);
            iC_int_te = true;
            iC_teStr = false;
        }
        ApDicomElement nominal_intervalElem = valueAccessor.getValue(24, 4194, 0, 2);
        nominal_interval = nominal_intervalElem.apdString;
        iV_nominal_interval = nominal_intervalElem.isValued;
        if (!iC_teStr) {
            teStr = !iV_nominal_interval && !(flt_te < 100.0) ? str(int_te)
                    : decimalFormat("###0.####", floor(flt_te * 10.0 + 0.5) / 10.0);
            iC_teStr = true;
            iC_theTE = false;
            iC_AProbeQTE = false;
        }
        ApDicomElement GEMS_frac_echoElem = valueAccessor.getValue(25, 4309, 0, 0);
        GEMS_frac_echo = GEMS_frac_echoElem.apdInteger;
        iV_GEMS_frac_echo = GEMS_frac_echoElem.isValued;
        if (!iC_Pfrac_echo) {
            Pfrac_echo = iV_GEMS_frac_echo && GEMS_frac_echo < 4 && GEMS_frac_echo > 0
                    ? FracEcho.getValue(GEMS_frac_echo)
                    : iV_scanOptions && strindex(scanOptions, "PFF") != -1 ? "PFF" : "";
            iC_Pfrac_echo = true;
            iC_theTE = false;
            iC_AProbeQTE = false;
        }
        if (!iC_theTE) {
            theTE = notCombImage ? "TE:" + teStr + Pfrac_echo : "";
            iC_theTE = true;
            iC_ATe = false;
            iC_ACPhase_ProbQ = false;
        }
        if (!iC_ACPhase_ProbQ) {
            ACPhase_ProbQ = !SecondaryCap && isProbeQ_Annot ? theTE : "";
            iC_ACPhase_ProbQ = true;
            setSegStringAt(3, 7, 2, ACPhase_ProbQ);
        }
        ApDicomElement GEMS_flaxElem = valueAccessor.getValue(25, 4299, 0, 0);
        GEMS_flax = GEMS_flaxElem.apdInteger;
        iV_GEMS_flax = GEMS_flaxElem.isValued;
        ApDicomElement GEMS_vencElem = valueAccessor.getValue(25, 4300, 0, 0);
        GEMS_venc = GEMS_vencElem.apdInteger;
        iV_GEMS_venc = GEMS_vencElem.isValued;
        ApDicomElement deriveDescrElem = valueAccessor.getValue(8, 8465, 0, 2);
        deriveDescr = deriveDescrElem.apdString;
        iV_deriveDescr = deriveDescrElem.isValued;
        if (!iC_isB_valueDefined) {
            isB_valueDefined = iV_GEMS_mr_slops;
            iC_isB_valueDefined = true;
            iC_diffdir = false;
        }
        ApDicomElement GEMS_user24Elem = valueAccessor.getValue(25, 4313, 0, 1);
        GEMS_user24 = GEMS_user24Elem.apdFloat;
        iV_GEMS_user24 = GEMS_user24Elem.isValued;
        ApDicomElement GEMS_user24nElem = valueAccessor.getValue(25, 4320, 0, 1);
        GEMS_user24n = GEMS_user24nElem.apdFloat;
        iV_GEMS_user24n = GEMS_user24nElem.isValued;
        if (!iC_int_num_diff_dirs) {
            int_num_diff_dirs = ex_verscre < 10 ? iV_GEMS_user24 ? (int) GEMS_user24 : 0
                    : iV_GEMS_user24n ? (int) GEMS_user24n : 0;
            iC_int_num_diff_dirs = true;
            iC_diffdir = false;
        }
        ApDicomElement GEMS_diff_dirElem = valueAccessor.getValue(33, 4186, 0, 0);
        GEMS_diff_dir = GEMS_diff_dirElem.apdInteger;
        iV_GEMS_diff_dir = GEMS_diff_dirElem.isValued;
        if (!iC_nb_mr_slops) {
            nb_mr_slops = iV_GEMS_mr_slops ? splitCount(GEMS_mr_slops, "\\") : 0;
            iC_nb_mr_slops = true;
            iC_ihtagspc = false;
            iC_b_value = false;
            iC_ihtagging = false;
        }
        ApDicomElement gradShimValuesElem = valueAccessor.getValue(67, 4223, 0, 2);
        gradShimValues = gradShimValuesElem.apdString;
        iV_gradShimValues = gradShimValuesElem.isValued;
        if (!iC_b_value) {
            b_value = nb_mr_slops > 0
                    ? iV_gradShimValues && iV_gradShimValues
                    ? toInt(split(GEMS_mr_slops, 0)) - toInt(split(gradShimValues, 0)) : toInt(split(GEMS_mr_slops, 0))
                    : 0;
            iC_b_value = true;
            iC_diffdir = false;
        }
        if (!iC_diffdir) {
            diffdir = iV_GEMS_diff_dir && isB_valueDefined && GEMS_diff_dir > 0 && b_value > 0 && iV_GEMS_vas_collapse
                    && GEMS_vas_collapse != 14
                    ? (PimageType3.equals("DIFFUSION") && strindex(deriveDescr, "SYNTHETIC") != -1 ? "S-B:" : "B:")
                    + b_value + " s/mm2 " + Flax.getValue(GEMS_diff_dir)
                    + (GEMS_diff_dir != 16 && GEMS_diff_dir != 32 ? "" : ":" + int_num_diff_dirs) : "";
            iC_diffdir = true;
            iC_ABvalue = false;
            iC_afv = false;
        }
        if (!iC_afv) {
            afv = notCombImage && diffdir.equals("")
                    ? (iV_GEMS_flax && GEMS_flax != 0 && iV_GEMS_venc && GEMS_venc > 0 && (strindex(scanOptions,
                    "VASCTOF_GEMS") != -1 || strindex(scanOptions, "IFLOW_GEMS") != -1
                    || strindex(scanOptions, "VASCPC_GEMS") != -1 || strindex(scanOptions, "VASCSCANGIO_GEMS") != -1)
                    ? "FV:" + decimalFormat("###0.0", GEMS_venc / 10.0) + "cm/s " : "") + " "
                    + (iV_GEMS_flax && iV_GEMS_flax ? Flax.getValue(GEMS_flax) : "") : "";
            iC_afv = true;
            iC_AFlow = false;
        }
        ApDicomElement megDataElem = valueAccessor.getValue(67, 4258, 0, 2);
        megData = megDataElem.apdString;
        iV_megData = megDataElem.isValued;
        if (!iC_megIntValue) {
            megIntValue = iV_megData && iV_megData ? clean(split(megData, 1)) : "";
            iC_megIntValue = true;
            iC_megDataValue = false;
        }
        if (!iC_megDataValue) {
            megDataValue = iV_megData && !isBlank(megData)
                    ? (iV_megData && !isBlank(clean(split(megData, 0))) ? "MEF:" + clean(split(megData, 0)) + "Hz" : "")
                    + (iV_megData && !isBlank(clean(split(megData, 1)))
                    ? megIntValue.equals("1") ? "/X"
                    : megIntValue.equals("2") ? "/Y"
                    : megIntValue.equals("4") ? "/Z" : megIntValue.equals("7") ? "/ALL" : "" : "") : "";
            iC_megDataValue = true;
            iC_AFlow = false;
        }
        if (!iC_AFlow) {
            AFlow = !SecondaryCap ? iV_megData && !isBlank(megData) ? megDataValue : afv : "";
            iC_AFlow = true;
            setSegStringAt(3, 8, 0, AFlow);
        }
        if (!iC_ABvalue) {
            ABvalue = !SecondaryCap ? diffdir : "";
            iC_ABvalue = true;
            setSegStringAt(3, 8, 1, ABvalue);
        }
        ApDicomElement MSDE_DirectionElem = valueAccessor.getValue(51, 4096, 0, 0);
        MSDE_Direction = MSDE_DirectionElem.apdInteger;
        iV_MSDE_Direction = MSDE_DirectionElem.isValued;
        if (!iC_MSDE_VALUE) {
            MSDE_VALUE = MSDE_Direction == 1 ? "S/I"
                    : MSDE_Direction == 2 ? "A/P" : MSDE_Direction == 4 ? "R/L" : MSDE_Direction == 7 ? "ALL" : "";
            iC_MSDE_VALUE = true;
            iC_AVesselWall = false;
        }
        ApDicomElement Velocity_suppressElem = valueAccessor.getValue(51, 4097, 0, 0);
        Velocity_suppress = Velocity_suppressElem.apdInteger;
        iV_Velocity_suppress = Velocity_suppressElem.isValued;
        if (!iC_AVesselWall) {
            AVesselWall = !iV_Velocity_suppress && !iV_MSDE_Direction ? ""
                    : "VS:" + decimalFormat("###0.0", Velocity_suppress / 10.0) + "cm/s " + MSDE_VALUE;
            iC_AVesselWall = true;
            setSegStringAt(3, 8, 2, AVesselWall);
        }
        if (!iC_APrepPulse) {
            APrepPulse = iV_scanOptions
                    ? strindex(scanOptions, "IRP") != -1 ? "IR" : strindex(scanOptions, "DEP") != -1 ? "DE" : "" : "";
            iC_APrepPulse = true;
            iC_APP = false;
        }
        if (!iC_APP) {
            APP = notCombImage
                    ? !APrepPulse.equals("") && strindex(dicomImageType, "VASCULAR") == -1 && iV_scanSeq
                    && strindex(scanSeq, "PJN") == -1 ? "PP:" + APrepPulse : "" : "";
            iC_APP = true;
            iC_AprepPulse = false;
        }
        if (!iC_AprepPulse) {
            AprepPulse = normalImage ? APP : "";
            iC_AprepPulse = true;
            setSegStringAt(3, 9, 0, AprepPulse);
        }
        if (!iC_nb_mr_slops_10_17) {
            nb_mr_slops_10_17 = iV_GEMS_mr_slops_10_17 ? splitCount(GEMS_mr_slops_10_17, "\\") : 0;
            iC_nb_mr_slops_10_17 = true;
            iC_bolusChasing = false;
            iC_rapidFrame = false;
            iC_ihfcinent = false;
            iC_GEMR_Average = false;
            iC_ihfcineim = false;
        }
        if (!iC_bolusChasing) {
            bolusChasing = notCombImage && notZero(iopt2 & 0x800) && nb_mr_slops_10_17 > 6
                    ? "Stn:" + toInt(split(GEMS_mr_slops_10_17, 5)) + "/" + toInt(split(GEMS_mr_slops_10_17, 6)) : "";
            iC_bolusChasing = true;
            iC_ABolusChasing = false;
        }
        if (!iC_ABolusChasing) {
            ABolusChasing = normalImage ? bolusChasing : "";
            iC_ABolusChasing = true;
            setSegStringAt(3, 10, 0, ABolusChasing);
        }
        ApDicomElement echo_trn_lenElem = valueAccessor.getValue(24, 145, 0, 0);
        echo_trn_len = echo_trn_lenElem.apdInteger;
        iV_echo_trn_len = echo_trn_lenElem.isValued;
        ApDicomElement GEMS_effechospaceElem = valueAccessor.getValue(67, 4140, 0, 0);
        GEMS_effechospace = GEMS_effechospaceElem.apdInteger;
        iV_GEMS_effechospace = GEMS_effechospaceElem.isValued;
        if (!iC_echotrn) {
            echotrn = notCombImage && iV_echo_trn_len && echo_trn_len > 1 && isFullGEMS && GEMS_effechospace == 0
                    ? "ET:" + echo_trn_len + " " : "";
            iC_echotrn = true;
            iC_AEchoTrn = false;
            iC_interleaves = false;
        }
        if (!iC_AEchoTrn) {
            AEchoTrn = normalImage ? echotrn : "";
            iC_AEchoTrn = true;
            setSegStringAt(3, 10, 1, AEchoTrn);
        }
        ApDicomElement GEMS_interleavesElem = valueAccessor.getValue(67, 4102, 0, 0);
        GEMS_interleaves = GEMS_interleavesElem.apdInteger;
        iV_GEMS_interleaves = GEMS_interleavesElem.isValued;
        if (!iC_ideal_quant_flag) {
            ideal_quant_flag = iV_GEMS_pseq && GEMS_pseq == 99 ? "true" : "false";
            iC_ideal_quant_flag = true;
            iC_interleaves = false;
        }
        if (!iC_interleaves) {
            interleaves = notCombImage && iV_GEMS_interleaves && GEMS_interleaves > 0
                    && (echotrn.equals("") || ideal_quant_flag.equals("true")) ? "SH:" + GEMS_interleaves + " " : "";
            iC_interleaves = true;
            iC_AInterleaves = false;
        }
        if (!iC_AInterleaves) {
            AInterleaves = normalImage ? interleaves : "";
            iC_AInterleaves = true;
            setSegStringAt(3, 10, 2, AInterleaves);
        }
        ApDicomElement GEMS_viewspersegElem = valueAccessor.getValue(67, 4103, 0, 0);
        GEMS_viewsperseg = GEMS_viewspersegElem.apdInteger;
        iV_GEMS_viewsperseg = GEMS_viewspersegElem.isValued;
        if (!iC_viewPerSeg) {
            viewPerSeg = notCombImage && iV_GEMS_viewsperseg && GEMS_viewsperseg > 0 ? "VS:" + GEMS_viewsperseg + " "
                    : "";
            iC_viewPerSeg = true;
            iC_AViewPerSeg = false;
        }
        if (!iC_AViewPerSeg) {
            AViewPerSeg = normalImage ? viewPerSeg : "";
            iC_AViewPerSeg = true;
            setSegStringAt(3, 10, 3, AViewPerSeg);
        }
        if (!iC_rapidFrame) {
            rapidFrame = notCombImage && nb_mr_slops_10_17 > 2 && toInt(split(GEMS_mr_slops_10_17, 2)) != 0
                    ? "NS:" + toInt(split(GEMS_mr_slops_10_17, 2)) + " " : "";
            iC_rapidFrame = true;
            iC_ARapidFrame = false;
        }
        if (!iC_ARapidFrame) {
            ARapidFrame = normalImage ? rapidFrame : "";
            iC_ARapidFrame = true;
            setSegStringAt(3, 10, 4, ARapidFrame);
        }
        ApDicomElement GEMS_thresh_min1Elem = valueAccessor.getValue(41, 4117, 0, 0);
        GEMS_thresh_min1 = GEMS_thresh_min1Elem.apdInteger;
        iV_GEMS_thresh_min1 = GEMS_thresh_min1Elem.isValued;
        ApDicomElement GEMS_thresh_max1Elem = valueAccessor.getValue(41, 4118, 0, 0);
        GEMS_thresh_max1 = GEMS_thresh_max1Elem.apdInteger;
        iV_GEMS_thresh_max1 = GEMS_thresh_max1Elem.isValued;
        if (!iC_threshold) {
            threshold = seType.equals("PJN") && iV_GEMS_thresh_min1 && iV_GEMS_thresh_max1 && GEMS_thresh_min1 >= -16383
                    && GEMS_thresh_max1 <= 16382 ? "TH: " + GEMS_thresh_min1 + ":" + GEMS_thresh_max1 : "";
            iC_threshold = true;
            iC_AThreshold = false;
        }
        if (!iC_AThreshold) {
            AThreshold = normalImage ? threshold : "";
            iC_AThreshold = true;
            setSegStringAt(3, 10, 5, AThreshold);
        }
        ApDicomElement GEMS_y_axis_rotElem = valueAccessor.getValue(33, 4178, 0, 1);
        GEMS_y_axis_rot = GEMS_y_axis_rotElem.apdFloat;
        iV_GEMS_y_axis_rot = GEMS_y_axis_rotElem.isValued;
        ApDicomElement GEMS_x_axis_rotElem = valueAccessor.getValue(33, 4177, 0, 1);
        GEMS_x_axis_rot = GEMS_x_axis_rotElem.apdFloat;
        iV_GEMS_x_axis_rot = GEMS_x_axis_rotElem.isValued;
        ApDicomElement GEMS_z_axis_rotElem = valueAccessor.getValue(33, 4179, 0, 1);
        GEMS_z_axis_rot = GEMS_z_axis_rotElem.apdFloat;
        iV_GEMS_z_axis_rot = GEMS_z_axis_rotElem.isValued;
        ApDicomElement GEMS_projAngleElem = valueAccessor.getValue(25, 4286, 0, 1);
        GEMS_projAngle = GEMS_projAngleElem.apdFloat;
        iV_GEMS_projAngle = GEMS_projAngleElem.isValued;
        if (!iC_flt_projAngle) {
            flt_projAngle = iV_GEMS_projAngle ? (float) GEMS_projAngle : 0.0;
            iC_flt_projAngle = true;
            iC_APA = false;
        }
        if (!iC_APA) {
            APA = seType.equals("PJN") && iV_GEMS_x_axis_rot && iV_GEMS_y_axis_rot && iV_GEMS_z_axis_rot
                    ? "PA: " + decimalFormat("####", GEMS_x_axis_rot) + "/" + decimalFormat("####", GEMS_y_axis_rot)
                    + "/" + decimalFormat("####", GEMS_z_axis_rot) + " "
                    : strindex(dicomImageType, "VASCULAR") != -1 && flt_projAngle != 0.0
                    ? "PA:" + decimalFormat("###0.0", flt_projAngle) + " " : "";
            iC_APA = true;
            iC_AProjectionAngles = false;
        }
        if (!iC_AProjectionAngles) {
            AProjectionAngles = normalImage ? APA : "";
            iC_AProjectionAngles = true;
            setSegStringAt(3, 11, 0, AProjectionAngles);
        }
        if (!iC_ArasW) {
            ArasW = normalImage ? rasWest : "";
            iC_ArasW = true;
            setSegStringAt(4, 0, 0, ArasW);
        }
        if (!iC_APsdAnnot) {
            APsdAnnot = normalImage ? psdAnnot : "";
            iC_APsdAnnot = true;
            setSegStringAt(5, -10, 0, APsdAnnot);
        }
        ApDicomElement sequenceNameElem = valueAccessor.getValue(24, 36, 0, 2);
        sequenceName = sequenceNameElem.apdString;
        iV_sequenceName = sequenceNameElem.isValued;
        if (!iC_theSequenceName) {
            theSequenceName = iV_Manufacturer && clean(Manufacturer).equals("Elscint") && iV_sequenceName
                    ? clean(sequenceName) : "";
            iC_theSequenceName = true;
            iC_sequenceVariant = false;
            iC_ASequenceName = false;
            iC_ASequenceVariant = false;
        }
        if (!iC_ASequenceName) {
            ASequenceName = normalImage ? theSequenceName : "";
            iC_ASequenceName = true;
            setSegStringAt(5, -10, 1, ASequenceName);
        }
        if (!iC_sequenceVariant) {
            sequenceVariant = notCombImage && !isFullGEMS && theSequenceName.equals("") && iV_GEMS_scanVariant
                    ? clean(GEMS_scanVariant) : "";
            iC_sequenceVariant = true;
            iC_ASequenceVariant = false;
        }
        if (!iC_ASequenceVariant) {
            ASequenceVariant = normalImage
                    ? sequenceVariant
                    + (isBlank(psdAnnot) && isBlank(theSequenceName) && isBlank(sequenceVariant) ? "" : " ") : "";
            iC_ASequenceVariant = true;
            setSegStringAt(5, -10, 2, ASequenceVariant);
        }
        if (!iC_iFlipAngle) {
            iFlipAngle = notCombImage && isNotGEMS && iV_flipAngle && tmp_flipDefined ? clean(flipAngle) : "";
            iC_iFlipAngle = true;
            iC_AFlipAngle = false;
            iC_AScanSequence = false;
        }
        if (!iC_AScanSequence) {
            AScanSequence = normalImage ? scanSequence + (!isBlank(iFlipAngle) ? "/" : "") : "";
            iC_AScanSequence = true;
            setSegStringAt(5, -10, 3, AScanSequence);
        }
        if (!iC_AFlipAngle) {
            AFlipAngle = normalImage ? !isBlank(iFlipAngle) ? iFlipAngle : "" : "";
            iC_AFlipAngle = true;
            setSegStringAt(5, -10, 4, AFlipAngle);
        }
        if (!iC_ATr) {
            ATr = normalImage ? theTr : "";
            iC_ATr = true;
            setSegStringAt(5, -9, 0, ATr);
        }
        if (!iC_ATe) {
            ATe = normalImage ? theTE : "";
            iC_ATe = true;
            setSegStringAt(5, -8, 0, ATe);
        }
        ApDicomElement echoNumberElem = valueAccessor.getValue(24, 134, 0, 2);
        echoNumber = echoNumberElem.apdString;
        iV_echoNumber = echoNumberElem.isValued;
        if (!iC_echonum) {
            echonum = iV_echoNumber ? toInt(echoNumber) : 0;
            iC_echonum = true;
            iC_echoNum = false;
        }
        ApDicomElement GEMS_numechoElem = valueAccessor.getValue(25, 4222, 0, 0);
        GEMS_numecho = GEMS_numechoElem.apdInteger;
        iV_GEMS_numecho = GEMS_numechoElem.isValued;
        if (!iC_echoNum) {
            echoNum = notCombImage
                    ? "EC:" + (echonum > 0 ? str(echonum) : "1")
                    + (iV_GEMS_numecho && GEMS_numecho > 0 ? "/" + String.valueOf(GEMS_numecho) : "") : "";
            iC_echoNum = true;
            iC_AEchoNum = false;
        }
        if (!iC_AEchoNum) {
            AEchoNum = normalImage ? echoNum : "";
            iC_AEchoNum = true;
            setSegStringAt(5, -7, 0, AEchoNum);
        }
        ApDicomElement bandwidthElem = valueAccessor.getValue(24, 149, 0, 2);
        bandwidth = bandwidthElem.apdString;
        iV_bandwidth = bandwidthElem.isValued;
        if (!iC_Pbndwth) {
            Pbndwth = iV_bandwidth && iV_imageHeight
                    ? decimalFormat("###0.####", floor(toFloat(bandwidth) * imageHeight / 2000.0 * 10.0 + 0.5) / 10.0)
                    : str(0.0);
            iC_Pbndwth = true;
            iC_bandWidth = false;
        }
        if (!iC_bandWidth) {
            bandWidth = notCombImage && toFloat(Pbndwth) > 0.009 ? " " + Pbndwth + "kHz" : "";
            iC_bandWidth = true;
            iC_ABandwidth = false;
            iC_rcvrType = false;
        }
        if (!iC_ABandwidth) {
            ABandwidth = normalImage ? bandWidth : "";
            iC_ABandwidth = true;
            setSegStringAt(5, -7, 1, ABandwidth);
        }
        ApDicomElement GEMS_rcvrtypeElem = valueAccessor.getValue(67, 4106, 0, 0);
        GEMS_rcvrtype = GEMS_rcvrtypeElem.apdInteger;
        iV_GEMS_rcvrtype = GEMS_rcvrtypeElem.isValued;
        if (!iC_rcvrType) {
            rcvrType = !bandWidth.equals("") && iV_GEMS_rcvrtype && iV_GEMS_rcvrtype ? RcvrType.getValue(GEMS_rcvrtype)
                    : "";
            iC_rcvrType = true;
            iC_ARcvrType = false;
        }
        if (!iC_ARcvrType) {
            ARcvrType = normalImage ? rcvrType : "";
            iC_ARcvrType = true;
            setSegStringAt(5, -7, 2, ARcvrType);
        }
        ApDicomElement invTimeElem = valueAccessor.getValue(24, 130, 0, 2);
        invTime = invTimeElem.apdString;
        iV_invTime = invTimeElem.isValued;
        if (!iC_flt_ti) {
            flt_ti = iV_invTime ? toFloat(invTime) : 0.0;
            iC_flt_ti = true;
            iC_tiStr = false;
            iC_inversionTime = false;
        }
        ApDicomElement invTime2__1Elem = valueAccessor.getValue(24, 36985, 1, 1);
        invTime2__1 = invTime2__1Elem.apdFloat;
        iV_invTime2__1 = invTime2__1Elem.isValued;
        if (!iC_TI2_1) {
            TI2_1 = iV_invTime2__1 ? invTime2__1 : 0.0;
            iC_TI2_1 = true;
            iC_flt_ti2 = false;
        }
        if (!iC_flt_ti2) {
            flt_ti2 = TI2_1 > 0.0 ? TI2_1 : 0.0;
            iC_flt_ti2 = true;
            iC_inversionTime = false;
        }
        if (!iC_tiStr) {
            tiStr = decimalFormat("###0", floor(flt_ti + 0.5));
            iC_tiStr = true;
            iC_inversionTime = false;
        }
        if (!iC_inversionTime) {
            inversionTime = (notCombImage && flt_ti > 0.0 ? "TI:" + tiStr : "")
                    + ((float) flt_ti2 > 0.0 ? "/" + flt_ti2 : "");
            iC_inversionTime = true;
            iC_AInvTime = false;
        }
        if (!iC_AInvTime) {
            AInvTime = normalImage ? inversionTime : "";
            iC_AInvTime = true;
            setSegStringAt(5, -6, 0, AInvTime);
        }
        if (!iC_ACType) {
            ACType = normalImage ? cType : "";
            iC_ACType = true;
            setSegStringAt(5, -5, 0, ACType);
        }
        ApDicomElement GEMS_filter_modeElem = valueAccessor.getValue(67, 4141, 0, 2);
        GEMS_filter_mode = GEMS_filter_modeElem.apdString;
        iV_GEMS_filter_mode = GEMS_filter_modeElem.isValued;
        if (!iC_filtering) {
            filtering = notCombImage
                    ? iV_GEMS_filter_mode && ex_verscre >= 10 && !clean(GEMS_filter_mode).equals("")
                    ? "/FL:" + clean(GEMS_filter_mode) : "" : "";
            iC_filtering = true;
            iC_AFiltering = false;
        }
        if (!iC_AFiltering) {
            AFiltering = normalImage ? filtering : "";
            iC_AFiltering = true;
            setSegStringAt(5, -5, 1, AFiltering);
        }
        ApDicomElement GEMS_dfov_rectElem = valueAccessor.getValue(25, 4126, 0, 1);
        GEMS_dfov_rect = GEMS_dfov_rectElem.apdFloat;
        iV_GEMS_dfov_rect = GEMS_dfov_rectElem.isValued;
        ApDicomElement percentPhasefovElem = valueAccessor.getValue(24, 148, 0, 2);
        percentPhasefov = percentPhasefovElem.apdString;
        iV_percentPhasefov = percentPhasefovElem.isValued;
        ApDicomElement acqMatrixElem = valueAccessor.getValue(24, 4880, 0, 0);
        acqMatrix = acqMatrixElem.apdInteger;
        iV_acqMatrix = acqMatrixElem.isValued;
        ApDicomElement acqMatrix__0Elem = valueAccessor.getValue(24, 4880, 0, 0);
        acqMatrix__0 = acqMatrix__0Elem.apdInteger;
        iV_acqMatrix__0 = acqMatrix__0Elem.isValued;
        if (!iC_acqMatrix_0) {
            acqMatrix_0 = iV_acqMatrix ? acqMatrix__0 : 0;
            iC_acqMatrix_0 = true;
            iC_freq_X = false;
        }
        ApDicomElement acqMatrix__1Elem = valueAccessor.getValue(24, 4880, 1, 0);
        acqMatrix__1 = acqMatrix__1Elem.apdInteger;
        iV_acqMatrix__1 = acqMatrix__1Elem.isValued;
        if (!iC_acqMatrix_1) {
            acqMatrix_1 = iV_acqMatrix ? acqMatrix__1 : 0;
            iC_acqMatrix_1 = true;
            iC_freq_X = false;
        }
        ApDicomElement GEMS_OLD_dim_XElem = valueAccessor.getValue(39, 4192, 0, 1);
        GEMS_OLD_dim_X = GEMS_OLD_dim_XElem.apdFloat;
        iV_GEMS_OLD_dim_X = GEMS_OLD_dim_XElem.isValued;
        if (!iC_areDimsDefined) {
            areDimsDefined = iV_GEMS_OLD_dim_X || iV_imageWidth;
            iC_areDimsDefined = true;
            iC_freq_Y = false;
            iC_freq_X = false;
        }
        if (!iC_BEST_dim_X) {
            BEST_dim_X = iV_GEMS_OLD_dim_X ? GEMS_OLD_dim_X : (float) imageWidth;
            iC_BEST_dim_X = true;
            iC_freq_X = false;
        }
        if (!iC_freq_X) {
            freq_X = iV_acqMatrix && acqMatrix_1 > 0 ? String.valueOf(acqMatrix_1)
                    : iV_acqMatrix && acqMatrix_0 > 0 ? String.valueOf(acqMatrix_0)
                    : areDimsDefined ? String.valueOf((int) BEST_dim_X) : "";
            iC_freq_X = true;
            iC_acquisitionMatrix = false;
            iC_F_dfov_rect = false;
        }
        ApDicomElement acqMatrix__3Elem = valueAccessor.getValue(24, 4880, 3, 0);
        acqMatrix__3 = acqMatrix__3Elem.apdInteger;
        iV_acqMatrix__3 = acqMatrix__3Elem.isValued;
        if (!iC_acqMatrix_3) {
            acqMatrix_3 = iV_acqMatrix ? acqMatrix__3 : 0;
            iC_acqMatrix_3 = true;
            iC_freq_Y = false;
        }
        ApDicomElement acqMatrix__2Elem = valueAccessor.getValue(24, 4880, 2, 0);
        acqMatrix__2 = acqMatrix__2Elem.apdInteger;
        iV_acqMatrix__2 = acqMatrix__2Elem.isValued;
        if (!iC_acqMatrix_2) {
            acqMatrix_2 = iV_acqMatrix ? acqMatrix__2 : 0;
            iC_acqMatrix_2 = true;
            iC_freq_Y = false;
        }
        ApDicomElement GEMS_OLD_dim_YElem = valueAccessor.getValue(39, 4193, 0, 1);
        GEMS_OLD_dim_Y = GEMS_OLD_dim_YElem.apdFloat;
        iV_GEMS_OLD_dim_Y = GEMS_OLD_dim_YElem.isValued;
        if (!iC_BEST_dim_Y) {
            BEST_dim_Y = iV_GEMS_OLD_dim_Y ? GEMS_OLD_dim_Y : (float) imageHeight;
            iC_BEST_dim_Y = true;
            iC_freq_Y = false;
        }
        if (!iC_freq_Y) {
            freq_Y = iV_acqMatrix && acqMatrix_2 > 0 ? String.valueOf(acqMatrix_2)
                    : iV_acqMatrix && acqMatrix_3 > 0 ? String.valueOf(acqMatrix_3)
                    : areDimsDefined ? String.valueOf((int) BEST_dim_Y) : "";
            iC_freq_Y = true;
            iC_acquisitionMatrix = false;
            iC_F_dfov_rect = false;
        }
        if (!iC_flt_dfov) {
            flt_dfov = iV_pixelSpacing ? imatrix_X * pixsize_X : -1.0;
            iC_flt_dfov = true;
            iC_dfov_str = false;
            iC_fovStrDefined = false;
            iC_F_dfov_rect = false;
        }
        if (!iC_F_dfov_rect) {
            F_dfov_rect = iV_GEMS_iopt && notZero(GEMS_iopt & 0x10000)
                    ? iV_pixelSpacing && toFloat(freq_X) > 0.0 && toFloat(freq_Y) > 0.0
                    ? toFloat(freq_Y) / toFloat(freq_X) * flt_dfov : -1.0
                    : iV_pixelSpacing && iV_percentPhasefov && toFloat(percentPhasefov) > 0.0
                    ? flt_dfov * toFloat(percentPhasefov) / 100.0 : -1.0;
            iC_F_dfov_rect = true;
            iC_f_dfov_rect_mm = false;
        }
        if (!iC_f_dfov_rect_mm) {
            f_dfov_rect_mm = iV_GEMS_dfov_rect && GEMS_dfov_rect >= 5.0 ? GEMS_dfov_rect
                    : F_dfov_rect > 0.0 && (float) F_dfov_rect > 0.0 ? (float) F_dfov_rect : 0.0F;
            iC_f_dfov_rect_mm = true;
            iC_dfov_rect_str = false;
            iC_trunc1 = false;
            iC_dfov_rect_100ths = false;
            iC_dfov_rect_10ths = false;
            iC_dfov_rect_1ths = false;
            iC_st_val1 = false;
        }
        if (!iC_dfov_rect_1ths) {
            dfov_rect_1ths = f_dfov_rect_mm > 0.0 ? decimalFormat("###0.####", floor((f_dfov_rect_mm + 5.0) / 10.0))
                    : "";
            iC_dfov_rect_1ths = true;
            iC_dfov_rect_str = false;
        }
        if (!iC_dfov_rect_10ths) {
            dfov_rect_10ths = f_dfov_rect_mm > 0.0 ? decimalFormat("###0.0", (float) floor(f_dfov_rect_mm + 0.5) / 10.0)
                    : "";
            iC_dfov_rect_10ths = true;
            iC_dfov_rect_str = false;
        }
        if (!iC_trunc1) {
            trunc1 = floor(f_dfov_rect_mm * 100.0);
            iC_trunc1 = true;
            iC_trunc2 = false;
        }
        if (!iC_st_val1) {
            st_val1 = decimalFormat("###0.00", f_dfov_rect_mm);
            iC_st_val1 = true;
            iC_trunc2 = false;
        }
        if (!iC_trunc2) {
            trunc2 = toFloat(st_val1) * 100.0 > (float) trunc1 ? trunc1 + 1.0 : trunc1;
            iC_trunc2 = true;
            iC_preTrunc = false;
        }
        if (!iC_preTrunc) {
            preTrunc = (float) trunc2 / 10.0;
            iC_preTrunc = true;
            iC_truncated = false;
        }
        if (!iC_truncated) {
            truncated = floor(preTrunc);
            iC_truncated = true;
            iC_dfov_rect_100ths = false;
        }
        if (!iC_dfov_rect_100ths) {
            dfov_rect_100ths = f_dfov_rect_mm > 0.0 ? decimalFormat("###0.00", (float) truncated / 100.0 + 0.0001) : "";
            iC_dfov_rect_100ths = true;
            iC_dfov_rect_str = false;
        }
        if (!iC_dfov_rect_str) {
            dfov_rect_str = f_dfov_rect_mm > 0.0
                    ? !(f_dfov_rect_mm >= 99.5) && toFloat(dfov_rect_100ths) != toFloat(dfov_rect_10ths)
                    ? dfov_rect_100ths
                    : toFloat(dfov_rect_10ths) == toFloat(dfov_rect_1ths) ? dfov_rect_1ths : dfov_rect_10ths : "";
            iC_dfov_rect_str = true;
            iC_fovStr = false;
        }
        ApDicomElement dfovElem = valueAccessor.getValue(24, 4352, 0, 2);
        dfov = dfovElem.apdString;
        iV_dfov = dfovElem.isValued;
        if (!iC_fovStrDefined) {
            fovStrDefined = iV_dfov && toFloat(dfov) > 0.0 || iV_pixelSpacing && flt_dfov > 0.0;
            iC_fovStrDefined = true;
            iC_fovStr = false;
        }
        if (!iC_f_dfov_tmp) {
            f_dfov_tmp = iV_dfov ? toFloat(dfov) > 0.0 ? toFloat(dfov) / 10.0 : 0.0 : 0.0;
            iC_f_dfov_tmp = true;
            iC_dfov_10ths = false;
            iC_dfov_1ths = false;
            iC_dfov_100ths = false;
            iC_s_dfov = false;
        }
        if (!iC_dfov_1ths) {
            dfov_1ths = iV_dfov ? decimalFormat("###0.####", floor(f_dfov_tmp + 0.5)) : "";
            iC_dfov_1ths = true;
            iC_s_dfov = false;
        }
        if (!iC_dfov_10ths) {
            dfov_10ths = iV_dfov ? decimalFormat("###0.0", f_dfov_tmp + 1e-05) : "";
            iC_dfov_10ths = true;
            iC_s_dfov = false;
        }
        if (!iC_dfov_100ths) {
            dfov_100ths = iV_dfov ? decimalFormat("###0.00", f_dfov_tmp + 1e-05) : "";
            iC_dfov_100ths = true;
            iC_s_dfov = false;
        }
        if (!iC_s_dfov) {
            s_dfov = iV_dfov
                    ? !(f_dfov_tmp >= 9.95) && toFloat(dfov_100ths) != toFloat(dfov_10ths) ? dfov_100ths
                    : toFloat(dfov_10ths) == toFloat(dfov_1ths) ? dfov_1ths : dfov_10ths : "";
            iC_s_dfov = true;
            iC_dfov_str = false;
        }
        if (!iC_dfov_str) {
            dfov_str = iV_dfov ? toFloat(dfov) > 0.0 ? s_dfov : ""
                    : iV_pixelSpacing && flt_dfov > 0.0 ? decimalFormat("###0.####", floor(flt_dfov + 0.5) / 10.0) : "";
            iC_dfov_str = true;
            iC_fovStr = false;
        }
        if (!iC_fovStr) {
            fovStr = fovStrDefined
                    ? dfov_str + "x"
                    + (!dfov_rect_str.equals("") && toFloat(dfov_rect_str) >= 0.2 ? dfov_rect_str : dfov_str) : "";
            iC_fovStr = true;
            iC_fov = false;
        }
        ApDicomElement GEMS_tabPos_gradCoilElem = valueAccessor.getValue(67, 4207, 0, 2);
        GEMS_tabPos_gradCoil = GEMS_tabPos_gradCoilElem.apdString;
        iV_GEMS_tabPos_gradCoil = GEMS_tabPos_gradCoilElem.isValued;
        if (!iC_nb_tabPos_gradCoil) {
            nb_tabPos_gradCoil = iV_GEMS_tabPos_gradCoil ? splitCount(GEMS_tabPos_gradCoil, "\\") : 0;
            iC_nb_tabPos_gradCoil = true;
            iC_LateralOffset = false;
            iC_GradientCoil = false;
            iC_SwingAngle = false;
        }
        if (!iC_GradientCoil) {
            GradientCoil = nb_tabPos_gradCoil > 3 ? toInt(clean(split(GEMS_tabPos_gradCoil, 3))) : 0;
            iC_GradientCoil = true;
            iC_fov = false;
        }
        if (!iC_fov) {
            fov = (notCombImage && !isBlank(fovStr) ? "FOV:" + fovStr : "") + (iV_GEMS_tabPos_gradCoil
                    ? GradientCoil == 0 ? ""
                    : GradientCoil == 3 ? "/H" : GradientCoil == 2 ? "/Z" : GradientCoil == 1 ? "/W" : "/?" : "");
            iC_fov = true;
            iC_AFOV = false;
        }
        if (!iC_AFOV) {
            AFOV = normalImage ? fov : "";
            iC_AFOV = true;
            setSegStringAt(5, -4, 0, AFOV);
        }
        ApDicomElement GEMS_thk_disclmrElem = valueAccessor.getValue(25, 4301, 0, 0);
        GEMS_thk_disclmr = GEMS_thk_disclmrElem.apdInteger;
        iV_GEMS_thk_disclmr = GEMS_thk_disclmrElem.isValued;
        ApDicomElement sliceResolutionElem = valueAccessor.getValue(67, 4300, 0, 2);
        sliceResolution = sliceResolutionElem.apdString;
        iV_sliceResolution = sliceResolutionElem.isValued;
        if (!iC_thkSp) {
            thkSp = notCombImage
                    ? (iV_GEMS_thk_disclmr && GEMS_thk_disclmr == 1 || strindex(dicomImageType, "REFORMATTED") != -1
                    ? "&" : "") + (iV_sliceResolution ? scanspacing + "thk"
                    : iV_slthick
                    ? toFloat(slthick) < 3.0 ? decimalFormat("###0.00", toFloat(slthick)) + "thk"
                    : decimalFormat("###0.0", toFloat(slthick)) + "thk" : "") : "";
            iC_thkSp = true;
            iC_AThk = false;
        }
        if (!iC_AThk) {
            AThk = normalImage ? thkSp : "";
            iC_AThk = true;
            setSegStringAt(5, -3, 0, AThk);
        }
        if (!iC_isOldscnpcngDefined) {
            isOldscnpcngDefined = iV_scanspacing && iV_slthick;
            iC_isOldscnpcngDefined = true;
            iC_oldscnpcng = false;
            iC_spacing = false;
        }
        ApDicomElement GEMS_contigElem = valueAccessor.getValue(25, 4225, 0, 0);
        GEMS_contig = GEMS_contigElem.apdInteger;
        iV_GEMS_contig = GEMS_contigElem.isValued;
        if (!iC_oldscnpcng) {
            oldscnpcng = isOldscnpcngDefined ? (float) (toFloat(scanspacing) - toFloat(slthick)) : 0.0F;
            iC_oldscnpcng = true;
            iC_spacing = false;
        }
        if (!iC_spacing) {
            spacing = !iV_sliceResolution
                    ? notCombImage && isOldscnpcngDefined
                    ? (toFloat(slthick) < 3.0 ? decimalFormat("###0.00", oldscnpcng)
                    : decimalFormat("###0.0", oldscnpcng)) + (oldscnpcng < 0.0 ? "ov" : "sp") + (oldscnpcng <= 0.0
                    ? iV_acqType && iV_scanOptions && iV_GEMS_contig && strindex(acqType, "2D") != -1
                    || strindex(scanOptions, "CINE") != -1 ? Contig.getValue(GEMS_contig) : "" : "") : "" : "";
            iC_spacing = true;
            iC_ASpacing = false;
        }
        if (!iC_ASpacing) {
            ASpacing = normalImage ? !isBlank(spacing) ? "/" + spacing : "" : "";
            iC_ASpacing = true;
            setSegStringAt(5, -3, 1, ASpacing);
        }
        if (!iC_ASliceResolution) {
            ASliceResolution = normalImage ? iV_sliceResolution ? "/" + sliceResolution + "%" : "" : "";
            iC_ASliceResolution = true;
            setSegStringAt(5, -3, 2, ASliceResolution);
        }
        ApDicomElement GEMS_slquantElem = valueAccessor.getValue(33, 4175, 0, 0);
        GEMS_slquant = GEMS_slquantElem.apdInteger;
        iV_GEMS_slquant = GEMS_slquantElem.isValued;
        ApDicomElement imgs_in_acqElem = valueAccessor.getValue(32, 4098, 0, 0);
        imgs_in_acq = imgs_in_acqElem.apdInteger;
        iV_imgs_in_acq = imgs_in_acqElem.isValued;
        if (!iC_scanLocation) {
            scanLocation = iV_imgs_in_acq && imgs_in_acq > 0 ? str(imgs_in_acq)
                    : notCombImage && isFullGEMS
                    ? str((int_cphase != 0 && (strindex(scanOptions, "CG") == -1
                    || strindex(scanOptions, "MP_GEMS") == -1 || !notZero(iopt2 & 0x40000)) ? int_cphase : 1)
                    * (iV_GEMS_fphase && GEMS_fphase != 0 ? GEMS_fphase : 1)
                    * (iV_GEMS_numecho && GEMS_numecho != 0 ? GEMS_numecho : 1)
                    * (iV_GEMS_slquant && GEMS_slquant != 0 ? GEMS_slquant : 1)) : "";
            iC_scanLocation = true;
            iC_AScanLocation = false;
        }
        if (!iC_AScanLocation) {
            AScanLocation = normalImage ? scanLocation : "";
            iC_AScanLocation = true;
            setSegStringAt(5, -2, 0, AScanLocation);
        }
        ApDicomElement GEMS_sctimeElem = valueAccessor.getValue(25, 4186, 0, 1);
        GEMS_sctime = GEMS_sctimeElem.apdFloat;
        iV_GEMS_sctime = GEMS_sctimeElem.isValued;
        if (!iC_sctimeMinutes) {
            sctimeMinutes = iV_GEMS_sctime ? (float) (int) GEMS_sctime / 6E07 : 0.0;
            iC_sctimeMinutes = true;
            iC_sctimeSecTmp = false;
            iC_scIntMinTmp = false;
        }
        if (!iC_scIntMinTmp) {
            scIntMinTmp = (int) floor(sctimeMinutes);
            iC_scIntMinTmp = true;
            iC_sctimeSecTmp = false;
            iC_scIntMin = false;
        }
        if (!iC_sctimeSecTmp) {
            sctimeSecTmp = 60.0 * (sctimeMinutes - scIntMinTmp);
            iC_sctimeSecTmp = true;
            iC_scIntMin = false;
            iC_sctimeSec = false;
        }
        if (!iC_sctimeSec) {
            sctimeSec = sctimeSecTmp >= 59.5 ? 0.0 : sctimeSecTmp;
            iC_sctimeSec = true;
            iC_sctimeStr = false;
        }
        if (!iC_scIntMin) {
            scIntMin = sctimeSecTmp >= 59.5 ? scIntMinTmp + 1 : scIntMinTmp;
            iC_scIntMin = true;
            iC_sctimeStr = false;
        }
        if (!iC_sctimeStr) {
            sctimeStr = "/" + decimalFormat("##00", scIntMin) + ":" + (sctimeSec < 9.5 ? "0" : "") + (notZero(iopt2
                    & 0x400) ? decimalFormat("###0.000", 2, sctimeSec) : decimalFormat("###0", sctimeSec));
            iC_sctimeStr = true;
            iC_scanTime = false;
        }
        if (!iC_scanTime) {
            scanTime = notCombImage ? iV_GEMS_sctime ? sctimeStr : "" : "";
            iC_scanTime = true;
            iC_AScantime = false;
        }
        if (!iC_AScantime) {
            AScantime = normalImage ? scanTime : "";
            iC_AScantime = true;
            setSegStringAt(5, -2, 1, AScantime);
        }
        ApDicomElement GEMS_pausetimeElem = valueAccessor.getValue(25, 4241, 0, 0);
        GEMS_pausetime = GEMS_pausetimeElem.apdInteger;
        iV_GEMS_pausetime = GEMS_pausetimeElem.isValued;
        if (!iC_pauseMinutes) {
            pauseMinutes = iV_GEMS_pausetime ? GEMS_pausetime / 6E07 : 0.0;
            iC_pauseMinutes = true;
            iC_pauseIntMin = false;
            iC_pauseSec = false;
        }
        if (!iC_pauseIntMin) {
            pauseIntMin = (int) floor(pauseMinutes);
            iC_pauseIntMin = true;
            iC_pauseStr = false;
            iC_pauseSec = false;
        }
        if (!iC_pauseSec) {
            pauseSec = 60.0 * (pauseMinutes - pauseIntMin);
            iC_pauseSec = true;
            iC_pauseStr = false;
        }
        if (!iC_pauseStr) {
            pauseStr = iV_GEMS_pausetime && GEMS_pausetime > 0
                    ? "/" + decimalFormat("###0", pauseIntMin) + ":" + (pauseSec < 9.5 ? "0" : "")
                    + decimalFormat("###0", pauseSec) : "";
            iC_pauseStr = true;
            iC_pauseTime = false;
        }
        if (!iC_pauseTime) {
            pauseTime = notCombImage ? iV_GEMS_pausetime ? pauseStr : "" : "";
            iC_pauseTime = true;
            iC_APausetime = false;
        }
        if (!iC_APausetime) {
            APausetime = normalImage ? pauseTime : "";
            iC_APausetime = true;
            setSegStringAt(5, -2, 2, APausetime);
        }
        ApDicomElement GEMS_numslabsElem = valueAccessor.getValue(33, 4182, 0, 0);
        GEMS_numslabs = GEMS_numslabsElem.apdInteger;
        iV_GEMS_numslabs = GEMS_numslabsElem.isValued;
        ApDicomElement GEMS_overlapsElem = valueAccessor.getValue(33, 4184, 0, 0);
        GEMS_overlaps = GEMS_overlapsElem.apdInteger;
        iV_GEMS_overlaps = GEMS_overlapsElem.isValued;
        ApDicomElement GEMS_locsperslabElem = valueAccessor.getValue(33, 4183, 0, 0);
        GEMS_locsperslab = GEMS_locsperslabElem.apdInteger;
        iV_GEMS_locsperslab = GEMS_locsperslabElem.isValued;
        if (!iC_num3dSlabs) {
            num3dSlabs = notCombImage && iV_GEMS_numslabs && GEMS_numslabs > 1 && iV_GEMS_locsperslab
                    ? " Sl:" + GEMS_numslabs + "x" + GEMS_locsperslab + (iV_GEMS_pseq && !isBlank(seType)
                    && iV_GEMS_overlaps && (GEMS_pseq != 19 || !seType.equals("3D")) ? " Ov:" + GEMS_overlaps : "") : "";
            iC_num3dSlabs = true;
            iC_ANum3Dslabs = false;
        }
        if (!iC_ANum3Dslabs) {
            ANum3Dslabs = normalImage ? num3dSlabs : "";
            iC_ANum3Dslabs = true;
            setSegStringAt(5, -2, 3, ANum3Dslabs);
        }
        if (!iC_acquisitionMatrix) {
            acquisitionMatrix = notCombImage ? !freq_X.equals("") && !freq_Y.equals("") ? freq_X + "X" + freq_Y : ""
                    : "";
            iC_acquisitionMatrix = true;
            iC_AAcquisitionMatrix = false;
        }
        if (!iC_AAcquisitionMatrix) {
            AAcquisitionMatrix = normalImage ? acquisitionMatrix : "";
            iC_AAcquisitionMatrix = true;
            setSegStringAt(5, -1, 0, AAcquisitionMatrix);
        }
        ApDicomElement GEMS_nexElem = valueAccessor.getValue(39, 4194, 0, 1);
        GEMS_nex = GEMS_nexElem.apdFloat;
        iV_GEMS_nex = GEMS_nexElem.isValued;
        ApDicomElement numAveragesElem = valueAccessor.getValue(24, 131, 0, 2);
        numAverages = numAveragesElem.apdString;
        iV_numAverages = numAveragesElem.isValued;
        if (!iC_nex) {
            nex = notCombImage && iV_GEMS_nex && GEMS_nex > 0.0
                    ? GEMS_nex < 10.0 ? decimalFormat("###0.00", GEMS_nex) : decimalFormat("###0", GEMS_nex)
                    : iV_numAverages
                    ? !clean(numAverages).equals("") ? decimalFormat("###0.0", toFloat(numAverages)) : "" : "";
            iC_nex = true;
            iC_numAverage = false;
        }
        if (!iC_numAverage) {
            numAverage = notCombImage && !nex.equals("") ? "/" + nex + " NEX" : "";
            iC_numAverage = true;
            iC_ANumAverage = false;
        }
        if (!iC_ANumAverage) {
            ANumAverage = normalImage ? numAverage : "";
            iC_ANumAverage = true;
            setSegStringAt(5, -1, 1, ANumAverage);
        }
        ApDicomElement GEMS_supp_techElem = valueAccessor.getValue(25, 4260, 0, 0);
        GEMS_supp_tech = GEMS_supp_techElem.apdInteger;
        iV_GEMS_supp_tech = GEMS_supp_techElem.isValued;
        ApDicomElement GEMS_assetTypeElem = valueAccessor.getValue(67, 4228, 0, 2);
        GEMS_assetType = GEMS_assetTypeElem.apdString;
        iV_GEMS_assetType = GEMS_assetTypeElem.isValued;
        if (!iC_asset_type6) {
            asset_type6 = iV_GEMS_assetType
                    ? String.valueOf(split(GEMS_assetType, 0)).equals("YES") ? String.valueOf(split(GEMS_assetType, 0))
                    : String.valueOf(split(GEMS_assetType, 1)).equals("YES") ? String.valueOf(split(GEMS_assetType, 1))
                    : String.valueOf(split(GEMS_assetType, 2)).equals("YES") ? String.valueOf(split(GEMS_assetType, 2))
                    : String.valueOf(split(GEMS_assetType, 3)).equals("YES") ? String.valueOf(split(GEMS_assetType, 3))
                    : String.valueOf(split(GEMS_assetType, 4)).equals("YES") ? String.valueOf(split(GEMS_assetType, 4))
                    : String.valueOf(split(GEMS_assetType, 5)) : "Undefined";
            iC_asset_type6 = true;
            iC_iopt1 = false;
        }
        ApDicomElement GEMS_npw_factorElem = valueAccessor.getValue(67, 4251, 0, 1);
        GEMS_npw_factor = GEMS_npw_factorElem.apdFloat;
        iV_GEMS_npw_factor = GEMS_npw_factorElem.isValued;
        if (!iC_Anpwfactor) {
            Anpwfactor = iV_GEMS_npw_factor ? decimalFormat("###0.0", GEMS_npw_factor) : "";
            iC_Anpwfactor = true;
            iC_iopt1 = false;
        }
        if (!iC_flt_concatSat) {
            flt_concatSat = iV_GEMS_user24 ? GEMS_user24 : 0.0;
            iC_flt_concatSat = true;
            iC_iopt1 = false;
        }
        ApDicomElement GEMS_satbitsElem = valueAccessor.getValue(25, 4288, 0, 0);
        GEMS_satbits = GEMS_satbitsElem.apdInteger;
        iV_GEMS_satbits = GEMS_satbitsElem.isValued;
        ApDicomElement GEMS_swappfElem = valueAccessor.getValue(25, 4239, 0, 0);
        GEMS_swappf = GEMS_swappfElem.apdInteger;
        iV_GEMS_swappf = GEMS_swappfElem.isValued;
        ApDicomElement dlReconLevelElem = valueAccessor.getValue(67, 4298, 0, 2);
        dlReconLevel = dlReconLevelElem.apdString;
        iV_dlReconLevel = dlReconLevelElem.isValued;
        if (!iC_iopt1) {
            iopt1 = (strindex(scanOptions, "CG") != -1 ? "/EG" : "")
                    + (iV_GEMS_iopt && notZero(GEMS_iopt & 2) ? "/RESP" : "")
                    + (strindex(scanOptions, "RG") != -1 ? "/RC" : "")
                    + (strindex(scanOptions, "FC") != -1 ? "/FC" : "")
                    + (strindex(scanOptions, "FC_FREQ_AX_GEMS") != -1 ? "f" : "")
                    + (strindex(scanOptions, "FC_SLICE_AX_GEMS") != -1 ? "s" : "")
                    + (strindex(scanOptions, "CL_GEMS") != -1 ? "/CL" : "") + (strindex(scanOptions, "SAT_GEMS") != -1
                    ? "/" + (iV_GEMS_user24 && flt_concatSat != 0.0
                    && (!iV_GEMS_diff_dir || GEMS_diff_dir != 16 && GEMS_diff_dir != 32) ? "c" : "") + "St"
                    + (iV_GEMS_satbits && GEMS_satbits > 0
                    ? ":" + (notZero(GEMS_satbits & 1) ? "S" : "") + (notZero(GEMS_satbits & 0x40) ? "s" : "")
                    + (notZero(GEMS_satbits & 2) ? "I" : "") + (notZero(GEMS_satbits & 0x80) ? "i" : "")
                    + (notZero(GEMS_satbits & 4) ? "R" : "") + (notZero(GEMS_satbits & 0x100) ? "r" : "")
                    + (notZero(GEMS_satbits & 8) ? "L" : "") + (notZero(GEMS_satbits & 0x200) ? "l" : "")
                    + (notZero(GEMS_satbits & 0x10) ? "A" : "") + (notZero(GEMS_satbits & 0x400) ? "a" : "")
                    + (notZero(GEMS_satbits & 0x20) ? "P" : "") + (notZero(GEMS_satbits & 0x800) ? "p" : "") : "")
                    + (strindex(scanOptions, "\\FS\\") == -1
                    && !clean(split(scanOptions, splitCount(scanOptions, "\\") - 1)).equals("FS")
                    && !clean(split(scanOptions, 0)).equals("FS") ? iV_GEMS_supp_tech && GEMS_supp_tech == 2 ? "W" : ""
                    : iV_GEMS_supp_tech
                    ? GEMS_supp_tech == 1 ? "F"
                    : GEMS_supp_tech == 5 ? "Fcl" : GEMS_supp_tech == 9 ? "Fsp" : GEMS_supp_tech == 17 ? "Fasp" : ""
                    : "") : "") + (asset_type6.equals("YES") ? "/Acc" : "")
                    + (strindex(scanOptions, "PPG") != -1 ? "/PG" : "")
                    + (strindex(scanOptions, "NPW") != -1 ? "/NP" + Anpwfactor : "")
                    + (strindex(scanOptions, "NF_GEMS") != -1 ? "/NF" : "")
                    + (strindex(scanOptions, "VRG_GEMS") != -1 ? "/VRG" : "")
                    + (strindex(scanOptions, "MART_GEMS") != -1 ? "/MART" : "") + (strindex(scanOptions, "\\RT_GEMS")
                    == -1 && !clean(split(scanOptions, 0)).equals("RT_GEMS") ? "" : "/RT")
                    + (strindex(scanOptions, "VB_GEMS") != -1 ? "/VB" : "")
                    + (strindex(scanOptions, "EDR_GEMS") != -1 ? "/ED" : "")
                    + (strindex(scanOptions, "POMP_GEMS") != -1 ? "/PM" : "")
                    + (strindex(scanOptions, "SEQ_GEMS") != -1 ? "/SQ" : "")
                    + (strindex(scanOptions, "DEP_GEMS") != -1 ? "/DE" : "")
                    + (strindex(scanOptions, "DWDUO_GEMS") != -1 ? "/DWDuo" : "")
                    + (strindex(scanOptions, "CS_GEMS") != -1 ? "/cs" : "") + (strindex(scanOptions, "\\MP_GEMS") == -1
                    && !clean(split(scanOptions, 0)).equals("MP_GEMS") ? "" : "/MP")
                    + (strindex(scanOptions, "SQPIX") != -1 ? "/SqP" : "")
                    + (strindex(scanOptions, "MT_GEMS") != -1 ? "/MT" : "")
                    + (strindex(scanOptions, "TRF_GEMS") != -1 ? "/TRF" : "")
                    + (strindex(scanOptions, "RTR_GEMS") != -1 ? "/RTr" : "")
                    + (strindex(scanOptions, "\\FT") == -1 && !clean(split(scanOptions, 0)).equals("FT") ? "" : "/FT")
                    + (strindex(scanOptions, "ARTH_GEMS") != -1 ? "/ARTh" : "")
                    + (strindex(scanOptions, "ARTM_GEMS") != -1 ? "/ARTm" : "") + (strindex(scanOptions, "\\ART_GEMS")
                    == -1 && !clean(split(scanOptions, 0)).equals("ART_GEMS") ? "" : "/ART")
                    + (strindex(scanOptions, "PARTL_BLADE_GEMS") != -1 ? "/PB" : "")
                    + (strindex(scanOptions, "MRCP_GEMS") != -1 ? "/MRCP" : "")
                    + (strindex(scanOptions, "IDEAL_GEMS") != -1 ? "/IDL" : "") + (iopt2 != 0
                    ? (notZero(iopt2 & 2) ? "/BC" : "") + (notZero(iopt2 & 0x400000) ? "/NAV" : "")
                    + (notZero(iopt2 & 4) ? "/Z1024" : "") + (notZero(iopt2 & 0x10) ? "/CC" : "")
                    + (notZero(iopt2 & 0x20) ? "/Z512" : "") + (notZero(iopt2 & 0x40) ? "/Z2" : "")
                    + (notZero(iopt2 & 0x80) ? "/Z4" : "") + (notZero(iopt2 & 0x2000) ? "/FWf" : "")
                    + (notZero(iopt2 & 0x4000) ? "/FWw" : "") + (notZero(iopt2 & 0x80000) ? "/rtBC" : "")
                    + (notZero(iopt2 & 0x100000) ? "/AN" : "") + (notZero(iopt2 & 0x8000) ? "/T2P" : "")
                    + (notZero(iopt2 & 0x10000) ? "/SSRF" : "")
                    + (notZero(iopt2 & 0x200) && int_magStrength_Gauss > 8000 || notZero(iopt2 & 0x1000) ? "/BSP" : "")
                    + (notZero(iopt2 & 0x400) ? "/RTI" : "") + (notZero(iopt2 & 0x1000000) ? "/PS" : "")
                    + (notZero(iopt2 & 0x800000) ? "/FTr" : "") + (notZero(iopt2 & 0x2000000) ? "/CAL" : "")
                    + (notZero(iopt2 & 0x4000000) ? "/AST" : "") : "")
                    + (iV_GEMS_diff_dir && GEMS_users_mr == 1.0 && GEMS_diff_dir > 0 ? "/DSE" : "")
                    + (iV_GEMS_swappf && GEMS_swappf == 1 ? "/SPF" : "")
                    + (strindex(scanOptions, "PROMO_GEMS") != -1 ? "/PRM" : "")
                    + (strindex(scanOptions, "FSA_GEMS") != -1 ? "/FSD:A" : "")
                    + (strindex(scanOptions, "FSP_GEMS") != -1 ? "/FSD:P" : "")
                    + (strindex(scanOptions, "FSL_GEMS") != -1 ? "/FSD:L" : "")
                    + (strindex(scanOptions, "FSR_GEMS") != -1 ? "/FSD:R" : "")
                    + (strindex(scanOptions, "FSS_GEMS") != -1 ? "/FSD:S" : "")
                    + (strindex(scanOptions, "FSI_GEMS") != -1 ? "/FSD:I" : "")
                    + (strindex(scanOptions, "MRF_GEMS") != -1 ? "/MRF" : "")
                    + (strindex(scanOptions, "MSDE_GEMS") != -1 ? "/MSDE" : "")
                    + (strindex(scanOptions, "INVERT_GEMS") != -1 ? "/INV" : "")
                    + (strindex(scanOptions, "FLEX_GEMS") != -1 ? "/Flx" : "")
                    + (strindex(scanOptions, "HYPERBAND_GEMS") != -1 ? "/HB" : "")
                    + (strindex(scanOptions, "HYPERSENSE_GEMS") != -1 ? "/HS" : "")
                    + (strindex(scanOptions, "MOCO_GEMS") != -1 ? "/MoCo" : "")
                    + (strindex(scanOptions, "FR_GEMS") != -1 ? "/FR" : "")
                    + (strindex(scanOptions, "T1FLAIR_GEMS") != -1 ? "/T1FLAIR" : "")
                    + (strindex(scanOptions, "T2FLAIR_GEMS") != -1 ? "/T2FLAIR" : "") + (strindex(scanOptions,
                    "\\IR_GEMS") == -1 && !clean(split(scanOptions, 0)).equals("IR_GEMS") ? "" : "/IR")
                    + (strindex(scanOptions, "\\NF") == -1 && !clean(split(scanOptions, 0)).equals("NF")
                    || strindex(scanOptions, "NF_GEMS") != -1 ? "" : "/NF" + Anpwfactor) + (strindex(scanOptions,
                    "\\SR_GEMS") == -1 && !clean(split(scanOptions, 0)).equals("SR_GEMS") ? "" : "/SR")
                    + (strindex(scanOptions, "SRTL_GEMS") != -1 ? "/SRTl" : "")
                    + (strindex(scanOptions, "SRTM_GEMS") != -1 ? "/SRTm" : "")
                    + (strindex(scanOptions, "SRTS_GEMS") != -1 ? "/SRTs" : "")
                    + (strindex(scanOptions, "DST") != -1 ? "/DST" : "")
                    + (strindex(scanOptions, "STAR_GEMS") != -1 ? "/Star" : "") + (iV_dlReconLevel ? "/DLR" : "");
            iC_iopt1 = true;
            iC_seSpecAcq = false;
        }
        if (!iC_seSpecAcq) {
            seSpecAcq = notCombImage && isFullGEMS ? midstr(iopt1, 1, 80) : "";
            iC_seSpecAcq = true;
            iC_AExcitationMode = false;
            iC_ASeSpecAcq = false;
        }
        if (!iC_ASeSpecAcq) {
            ASeSpecAcq = normalImage ? seSpecAcq : "";
            iC_ASeSpecAcq = true;
            setSegStringAt(5, 0, 0, ASeSpecAcq);
        }
        if (!iC_theScanOptions) {
            theScanOptions = notCombImage && !isFullGEMS && iV_scanOptions ? clean(scanOptions) : "";
            iC_theScanOptions = true;
            iC_AScanOptions = false;
            iC_AExcitationMode = false;
        }
        if (!iC_AScanOptions) {
            AScanOptions = normalImage ? theScanOptions : "";
            iC_AScanOptions = true;
            setSegStringAt(5, 0, 1, AScanOptions);
        }
        ApDicomElement se_descElem = valueAccessor.getValue(8, 4158, 0, 2);
        se_desc = se_descElem.apdString;
        iV_se_desc = se_descElem.isValued;
        if (!iC_cl_se_desc) {
            cl_se_desc = iV_se_desc ? clean(se_desc) : "";
            iC_cl_se_desc = true;
            iC_seDesc = false;
        }
        if (!iC_seDesc) {
            seDesc = combImage ? strlen(cl_se_desc) > 32 ? midstr(cl_se_desc, 0, 31) + ">" : midstr(cl_se_desc, 0, 32)
                    : "";
            iC_seDesc = true;
            iC_ASeDesc = false;
            iC_AExcitationMode = false;
        }
        if (!iC_ASeDesc) {
            ASeDesc = !normalImage && !combImage ? "" : seDesc;
            iC_ASeDesc = true;
            setSegStringAt(5, 0, 2, ASeDesc);
        }
        if (!iC_ramped_direction) {
            ramped_direction = (strindex(scanOptions, "RAMP_SI") != -1 ? "S->I" : "")
                    + (strindex(scanOptions, "RAMP_IS") != -1 ? "I->S" : "")
                    + (strindex(scanOptions, "RAMP_AP") != -1 ? "A->P" : "")
                    + (strindex(scanOptions, "RAMP_PA") != -1 ? "P->A" : "")
                    + (strindex(scanOptions, "RAMP_RL") != -1 ? "R->L" : "")
                    + (strindex(scanOptions, "RAMP_LR") != -1 ? "L->R" : "");
            iC_ramped_direction = true;
            iC_rampedDirection = false;
        }
        if (!iC_rampedDirection) {
            rampedDirection = notCombImage
                    ? iV_scanOptions && !clean(ramped_direction).equals("") ? " " + ramped_direction : "" : "";
            iC_rampedDirection = true;
            iC_AExcitationMode = false;
            iC_ARampedDirection = false;
        }
        if (!iC_ARampedDirection) {
            ARampedDirection = normalImage ? rampedDirection : "";
            iC_ARampedDirection = true;
            setSegStringAt(5, 0, 3, ARampedDirection);
        }
        if (!iC_ihtagging) {
            ihtagging = nb_mr_slops > 2 ? toInt(split(GEMS_mr_slops, 2)) : 0;
            iC_ihtagging = true;
            iC_annot_ihtagging = false;
            iC_annot_ihtagfa = false;
            iC_annot_ihtagor = false;
            iC_tagging = false;
        }
        if (!iC_ihtagspc) {
            ihtagspc = nb_mr_slops > 3 ? toInt(split(GEMS_mr_slops, 3)) : 0;
            iC_ihtagspc = true;
            iC_annot_ihtagging = false;
            iC_tagging = false;
        }
        if (!iC_tagging) {
            tagging = ihtagging == 1 ? " Tag: S " + ihtagspc : ihtagging == 2 ? " Tag: G " + ihtagspc : "";
            iC_tagging = true;
            iC_ATagging = false;
            iC_AExcitationMode = false;
        }
        if (!iC_ATagging) {
            ATagging = normalImage ? tagging : "";
            iC_ATagging = true;
            setSegStringAt(5, 0, 4, ATagging);
        }
        ApDicomElement excitation_modeElem = valueAccessor.getValue(67, 4273, 0, 0);
        excitation_mode = excitation_modeElem.apdInteger;
        iV_excitation_mode = excitation_modeElem.isValued;
        if (!iC_AExcitationMode) {
            AExcitationMode = normalImage && excitation_mode != 0 && (!seDesc.equals("") || !theScanOptions.equals("")
                    || !rampedDirection.equals("") || !seSpecAcq.equals("") || !tagging.equals(""))
                    ? "/" + ExcitationMode.getValue(excitation_mode) : ExcitationMode.getValue(excitation_mode);
            iC_AExcitationMode = true;
            setSegStringAt(5, 0, 5, AExcitationMode);
        }
        if (!iC_ArasS) {
            ArasS = normalImage ? rasSouth : "";
            iC_ArasS = true;
            setSegStringAt(6, 0, 0, ArasS);
        }
        ApDicomElement GEMS_rtia_timerElem = valueAccessor.getValue(33, 4190, 0, 1);
        GEMS_rtia_timer = GEMS_rtia_timerElem.apdFloat;
        iV_GEMS_rtia_timer = GEMS_rtia_timerElem.isValued;
        if (!iC_flt_rtia_timer) {
            flt_rtia_timer = iV_GEMS_rtia_timer ? (float) GEMS_rtia_timer : 0.0;
            iC_flt_rtia_timer = true;
            iC_timerMinutes = false;
            iC_ATimer = false;
        }
        if (!iC_timerMinutes) {
            timerMinutes = flt_rtia_timer / 60.0;
            iC_timerMinutes = true;
            iC_timerSec = false;
            iC_timerIntMin = false;
        }
        if (!iC_timerIntMin) {
            timerIntMin = floor(timerMinutes);
            iC_timerIntMin = true;
            iC_timerSec = false;
            iC_ATimer = false;
        }
        if (!iC_timerSec) {
            timerSec = 60.0 * (timerMinutes - timerIntMin);
            iC_timerSec = true;
            iC_ATimer = false;
        }
        if (!iC_ATimer) {
            ATimer = flt_rtia_timer > 0.0
                    ? decimalFormat("##00", timerIntMin) + ":" + (timerSec < 10.0 ? "0" : "")
                    + decimalFormat("###0.000", 2, timerSec) : "";
            iC_ATimer = true;
            iC_ARTTimer = false;
        }
        if (!iC_ARTTimer) {
            ARTTimer = !SecondaryCap ? ATimer : "";
            iC_ARTTimer = true;
            setSegStringAt(7, -9, 0, ARTTimer);
        }
        if (!iC_numAveragesFloat) {
            numAveragesFloat = iV_numAverages ? toFloat(numAverages) : 0.0;
            iC_numAveragesFloat = true;
            iC_AAverage = false;
        }
        if (!iC_GEMR_Average) {
            GEMR_Average = nb_mr_slops_10_17 > 4 ? toInt(split(GEMS_mr_slops_10_17, 4)) : 0;
            iC_GEMR_Average = true;
            iC_AAverage = false;
        }
        if (!iC_AAverage) {
            AAverage = !split(GEMS_mr_slops_10_17, 4).equals("") ? GEMR_Average > 0 ? "Average: " + GEMR_Average : ""
                    : numAveragesFloat > 0.0 ? "Average: " + (int) numAveragesFloat : "";
            iC_AAverage = true;
            iC_AtiltAverage = false;
        }
        if (!iC_tiltAngle) {
            tiltAngle = " ";
            iC_tiltAngle = true;
            iC_AtiltAverage = false;
        }
        if (!iC_AtiltAverage) {
            AtiltAverage = !SecondaryCap ? (!isProbeQ_Annot ? tiltAngle : "") + AAverage : "";
            iC_AtiltAverage = true;
            setSegStringAt(7, -8, 0, AtiltAverage);
        }
        ApDicomElement GEMS_offsetfreqElem = valueAccessor.getValue(67, 4148, 0, 0);
        GEMS_offsetfreq = GEMS_offsetfreqElem.apdInteger;
        iV_GEMS_offsetfreq = GEMS_offsetfreqElem.isValued;
        if (!iC_magtran_offset) {
            magtran_offset = !combImage && iV_GEMS_iopt && notZero(GEMS_iopt & 0x20000) && iV_GEMS_offsetfreq
                    && iV_GEMS_psdname && strindex(GEMS_psdname, "3dtof") == -1 ? "MT freq offset:" + GEMS_offsetfreq
                    : "";
            iC_magtran_offset = true;
            iC_AFreqOff = false;
            iC_AMagTranOffset = false;
        }
        if (!iC_AMagTranOffset) {
            AMagTranOffset = normalImage ? magtran_offset : "";
            iC_AMagTranOffset = true;
            setSegStringAt(7, -7, 0, AMagTranOffset);
        }
        if (!iC_ARoiResult97) {
            ARoiResult97 = normalImage ? roiResult97 : "";
            iC_ARoiResult97 = true;
            setSegStringAt(7, -6, 0, ARoiResult97);
        }
        if (!iC_ARoiResult96) {
            ARoiResult96 = normalImage ? roiResult96 : "";
            iC_ARoiResult96 = true;
            setSegStringAt(7, -5, 0, ARoiResult96);
        }
        if (!iC_ARoiResult1) {
            ARoiResult1 = normalImage ? roiResult1 : "";
            iC_ARoiResult1 = true;
            setSegStringAt(7, -4, 0, ARoiResult1);
        }
        if (!iC_ARoiResult2) {
            ARoiResult2 = normalImage ? roiResult2 : "";
            iC_ARoiResult2 = true;
            setSegStringAt(7, -3, 0, ARoiResult2);
        }
        if (!iC_ARoiResult3) {
            ARoiResult3 = normalImage ? roiResult3 : "";
            iC_ARoiResult3 = true;
            setSegStringAt(7, -2, 0, ARoiResult3);
        }
        ApDicomElement GEMS_users_mr__23Elem = valueAccessor.getValue(67, 4152, 23, 1);
        GEMS_users_mr__23 = GEMS_users_mr__23Elem.apdFloat;
        iV_GEMS_users_mr__23 = GEMS_users_mr__23Elem.isValued;
        if (!iC_users_mr_23) {
            users_mr_23 = iV_GEMS_users_mr ? GEMS_users_mr__23 : 0.0;
            iC_users_mr_23 = true;
            iC_AEffR = false;
        }
        if (!iC_AEffR) {
            AEffR = !notZero(iopt2 & 0x20000) && !notZero(iopt2 & 0x8000000) || !iV_GEMS_users_mr ? ""
                    : "EffR:" + decimalFormat("###0.00", users_mr_23);
            iC_AEffR = true;
            iC_AFreqDir = false;
        }
        ApDicomElement GEMS_inplane_freq_dirElem = valueAccessor.getValue(67, 4234, 0, 2);
        GEMS_inplane_freq_dir = GEMS_inplane_freq_dirElem.apdString;
        iV_GEMS_inplane_freq_dir = GEMS_inplane_freq_dirElem.isValued;
        ApDicomElement freq_dirElem = valueAccessor.getValue(24, 4882, 0, 2);
        freq_dir = freq_dirElem.apdString;
        iV_freq_dir = freq_dirElem.isValued;
        if (!iC_BEST_freq_dir) {
            BEST_freq_dir = iV_GEMS_inplane_freq_dir ? GEMS_inplane_freq_dir : iV_freq_dir ? freq_dir : "";
            iC_BEST_freq_dir = true;
            iC_AFreqDir = false;
        }
        if (!iC_AFreqDir) {
            AFreqDir = normalImage
                    ? (!notZero(iopt2 & 0x20000) && !notZero(iopt2 & 0x8000000) && !notZero(iopt3 & 0x80)
                    ? !BEST_freq_dir.equals("") && !currentOrientation.equals("   ")
                    ? strindex(BEST_freq_dir, "ROW") != -1
                    ? FreqDirTable.getValue(3 + curOrientToIntTable.getValue(currentOrientation) / 2 & 3)
                    : strindex(BEST_freq_dir, "COL") != -1
                    ? FreqDirTable.getValue((curOrientToIntTable.getValue(currentOrientation) & 1) * 2
                    + curOrientToIntTable.getValue(currentOrientation) / 2 & 3)
                    : strindex(BEST_freq_dir, "CLL") != -1
                    ? FreqDirTable.getValue(2 - (curOrientToIntTable.getValue(currentOrientation) & 1) * 2
                    + curOrientToIntTable.getValue(currentOrientation) / 2 & 3)
                    : strindex(BEST_freq_dir, "RWD") != -1
                    ? FreqDirTable.getValue(1 + curOrientToIntTable.getValue(currentOrientation) / 2 & 3)
                    : FreqDirTable.getValue(4L) : "" : "") + AEffR : "";
            iC_AFreqDir = true;
            setSegStringAt(7, -1, 0, AFreqDir);
        }
        ApDicomElement rescaleSlopeElem = valueAccessor.getValue(40, 4179, 0, 1);
        rescaleSlope = rescaleSlopeElem.apdFloat;
        iV_rescaleSlope = rescaleSlopeElem.isValued;
        if (!iC_AWindowWidth) {
            AWindowWidth = !stretchDescription.equals("   ")
                    ? iV_rescaleSlope && rescaleSlope > 0.0 && rescaleSlope < 1.0
                    ? " G  W = " + decimalFormat("00.000E0", 6, windowWidth) + " "
                    : " G  W = " + decimalFormat("###0", 5, windowWidth) + " "
                    : iV_rescaleSlope && rescaleSlope > 0.0 && rescaleSlope < 1.0
                    ? "W = " + decimalFormat("00.000E0", 6, windowWidth) + " "
                    : "W = " + decimalFormat("###0", 5, windowWidth) + " ";
            iC_AWindowWidth = true;
            setSegStringAt(7, 0, 0, AWindowWidth);
        }
        if (!iC_AWindowLevel) {
            AWindowLevel = iV_rescaleSlope && rescaleSlope > 0.0 && rescaleSlope < 1.0
                    ? "L = " + decimalFormat("00.000E0", 6, windowLevel) + " "
                    : "L = " + decimalFormat("###0", 5, windowLevel) + " ";
            iC_AWindowLevel = true;
            setSegStringAt(7, 0, 1, AWindowLevel);
        }
    }


	// Each assigner stores its value, marks it as set and clears the flags of the annotations that depend on it.
	class vartimedateFormat extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			timedateFormat = v;
			iC_timedateFormat = true;
			iV_timedateFormat = true;
			iC_AAcqDate = false;
			iC_AAcqTime = false;
			iC_ABirthDate = false;
		}
		public String getStringValue() { return timedateFormat; }
	}
	class varClipPatientName extends ApStyle.intAssigner { 
		public void setValue(int v) {
			ClipPatientName = v;
			iC_ClipPatientName = true;
			iV_ClipPatientName = true;
			iC_APatientName = false;
		}
		public int getIntValue() { return ClipPatientName; }
	}
	class varwindowLevel extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			windowLevel = v;
			iC_windowLevel = true;
			iV_windowLevel = true;
			iC_AWindowLevel = false;
		}
		public double getDoubleValue() { return windowLevel; }
	}
	class varlang extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			lang = v;
			iC_lang = true;
			iV_lang = true;
			iC_annot_ihbspti = false;
			iC_annot_oprtarr = false;
			iC_annot_ihtagging = false;
			iC_PatEntry = false;
			iC_annot_ihtagfa = false;
			iC_AI18MonthOfBirth = false;
			iC_annot_rtpoint = false;
			iC_annot_ihtagor = false;
			iC_annot_ihfcinent = false;
			iC_annot_ihfcineim = false;
		}
		public String getStringValue() { return lang; }
	}
	class varrasEast extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasEast = v;iC_rasEast = true;iV_rasEast = true;iC_ArasE = false;}
		public String getStringValue() { return rasEast; }
	}
	class varzoomFactor extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			zoomFactor = v;
			iC_zoomFactor = true;
			iV_zoomFactor = true;
			iC_AzoomFactor = false;
		}
		public double getDoubleValue() { return zoomFactor; }
	}
	class varcurrentFilterDescription extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			currentFilterDescription = v;
			iC_currentFilterDescription = true;
			iV_currentFilterDescription = true;
			iC_AviewFilterType = false;
		}
		public String getStringValue() { return currentFilterDescription; }
	}
	class varstretchDescription extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			stretchDescription = v;
			iC_stretchDescription = true;
			iV_stretchDescription = true;
			iC_AWindowWidth = false;
			iC_AviewFilterType = false;
		}
		public String getStringValue() { return stretchDescription; }
	}
	class varroiResult1 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult1 = v;
			iC_roiResult1 = true;
			iV_roiResult1 = true;
			iC_ARoiResult1 = false;
		}
		public String getStringValue() { return roiResult1; }
	}
	class varroiResult2 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult2 = v;
			iC_roiResult2 = true;
			iV_roiResult2 = true;
			iC_ARoiResult2 = false;
		}
		public String getStringValue() { return roiResult2; }
	}
	class varroiResult3 extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			roiResult3 = v;
			iC_roiResult3 = true;
			iV_roiResult3 = true;
			iC_ARoiResult3 = false;
		}
		public String getStringValue() { return roiResult3; }
	}
	class varreportPixel_A extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_A = v;iC_reportPixel_A = true;iV_reportPixel_A = true;iC_ArepPixA = false;}
		public String getStringValue() { return reportPixel_A; }
	}
	class varreportPixel_R extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_R = v;iC_reportPixel_R = true;iV_reportPixel_R = true;iC_ArepPixR = false;}
		public String getStringValue() { return reportPixel_R; }
	}
	class varreportPixel_S extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_S = v;iC_reportPixel_S = true;iV_reportPixel_S = true;iC_ArepPixS = false;}
		public String getStringValue() { return reportPixel_S; }
	}
	class varreportPixel_V extends ApStyle.StringAssigner { 
		public void setValue(String v) {reportPixel_V = v;iC_reportPixel_V = true;iV_reportPixel_V = true;iC_ArepPixV = false;}
		public String getStringValue() { return reportPixel_V; }
	}
	class vargroupInfo extends ApStyle.StringAssigner { 
		public void setValue(String v) {groupInfo = v;iC_groupInfo = true;iV_groupInfo = true;iC_AGroupInfo = false;}
		public String getStringValue() { return groupInfo; }
	}
	class varwindowTitle extends ApStyle.StringAssigner { 
		public void setValue(String v) {windowTitle = v;iC_windowTitle = true;iV_windowTitle = true;}
		public String getStringValue() { return windowTitle; }
	}
	class varcurrentOrientation extends ApStyle.StringAssigner { 
		public void setValue(String v) {
			currentOrientation = v;
			iC_currentOrientation = true;
			iV_currentOrientation = true;
			iC_AcurrentROT = false;
			iC_AcurrentFL = false;
			iC_AFreqDir = false;
			iC_PcurtOrien = false;
		}
		public String getStringValue() { return currentOrientation; }
	}
	class varwindowWidth extends ApStyle.doubleAssigner { 
		public void setValue(double v) {
			windowWidth = v;
			iC_windowWidth = true;
			iV_windowWidth = true;
			iC_AWindowWidth = false;
		}
		public double getDoubleValue() { return windowWidth; }
	}
	class varrasNorth extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasNorth = v;iC_rasNorth = true;iV_rasNorth = true;iC_ArasN = false;}
		public String getStringValue() { return rasNorth; }
	}
	class varroiResult96 extends ApStyle.StringAssigner { 
		public void setValue(String v) {roiResult96 = v;iC_roiResult96 = true;iV_roiResult96 = true;iC_ARoiResult96 = false;}
		public String getStringValue() { return roiResult96; }
	}
	class varroiResult97 extends ApStyle.StringAssigner { 
		public void setValue(String v) {roiResult97 = v;iC_roiResult97 = true;iV_roiResult97 = true;iC_ARoiResult97 = false;}
		public String getStringValue() { return roiResult97; }
	}
	class varrasWest extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasWest = v;iC_rasWest = true;iV_rasWest = true;iC_ArasW = false;}
		public String getStringValue() { return rasWest; }
	}
	class varcurrentRotation extends ApStyle.StringAssigner { 
		public void setValue(String v) {currentRotation = v;iC_currentRotation = true;iV_currentRotation = true;iC_AcurrentROT = false;}
		public String getStringValue() { return currentRotation; }
	}
	class varrasSouth extends ApStyle.StringAssigner { 
		public void setValue(String v) {rasSouth = v;iC_rasSouth = true;iV_rasSouth = true;iC_ArasS = false;}
		public String getStringValue() { return rasSouth; }
	}

}
