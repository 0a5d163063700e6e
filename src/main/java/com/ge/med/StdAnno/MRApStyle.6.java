package com.ge.med.StdAnno;

public class MRApStyle extends ApStyle {
    boolean iC_flt_magStrength_Tesla;
    double flt_magStrength_Tesla;
    boolean iC_BEST_ScanTime;
    int BEST_ScanTime;
    boolean iC_AVesselWall;
    String AVesselWall;
    boolean iC_annot_ihtagfa;
    boolean iC_new_fna;
    double new_fna;
    boolean iC_AviewFilterType;
    String AviewFilterType;
    boolean iC_nex;
    String nex;
    boolean iC_echoNum;
    String echoNum;
    boolean iC_AFOV;
    String AFOV;
    boolean iC_ARoiResult97;
    String ARoiResult97;
    boolean iC_ARoiResult96;
    String ARoiResult96;
    boolean iC_TI2_1;
    double TI2_1;
    boolean iV_GEMS_thresh_max1;
    int GEMS_thresh_max1;
    boolean iC_int_xmtfreq_Hz;
    boolean iV_Velocity_suppress;
    int Velocity_suppress;
    boolean iV_GEMS_iopt;
    int GEMS_iopt;
    boolean iC_AEchoNum;
    String AEchoNum;
    boolean iV_dfov;
    String dfov;
    boolean iV_magStrength;
    String magStrength;
    boolean iV_acqMatrix;
    int acqMatrix;
    boolean iV_acqMatrix__0;
    int acqMatrix__0;
    boolean iV_acqMatrix__1;
    int acqMatrix__1;
    boolean iV_acqMatrix__2;
    int acqMatrix__2;
    boolean iV_acqMatrix__3;
    int acqMatrix__3;
    boolean iV_GEMS_venc;
    int GEMS_venc;
    boolean iC_loc_ras;
    String loc_ras;
    boolean iC_scanTime;
    String scanTime;
    boolean iC_ArepPixS_ProbQ;
    String ArepPixS_ProbQ;
    boolean iC_numAverage;
    String numAverage;
    boolean iC_APlane_ProbQ;
    String APlane_ProbQ;
    boolean iC_annot_ihtagging;
    boolean iV_GEMS_mr_slops;
    String GEMS_mr_slops;
    boolean iC_seqNameOverride;
    int seqNameOverride;
    String rasSouth = "";
    boolean iC_AScantime;
    String AScantime;
    boolean iC_cType;
    String cType;
    boolean iV_GEMS_supp_tech;
    int GEMS_supp_tech;
    boolean iC_theTr;
    String theTr;
    boolean iC_max_im_ex_time;
    boolean iC_AViewPerSeg;
    String AViewPerSeg;
    boolean iC_ASeDesc;
    String ASeDesc;
    boolean iV_loc;
    String loc;
    boolean iC_ABolusChasing;
    String ABolusChasing;
    boolean iV_percentPhasefov;
    String percentPhasefov;
    boolean iC_nonCOMBimage;
    boolean nonCOMBimage;
    boolean iC_AVL4;
    String AVL4;
    boolean iC_tmp_flipDefined;
    boolean tmp_flipDefined;
    boolean iC_AVL3;
    String AVL3;
    boolean iC_AVL2;
    String AVL2;
    boolean iC_AVL1;
    String AVL1;
    boolean iC_sctimeSecTmp;
    double sctimeSecTmp;
    boolean iC_tmp_plane2;
    String tmp_plane2;
    boolean iC_nb_dicomImageType;
    int nb_dicomImageType;
    boolean iC_brhc_s;
    double brhc_s;
    boolean iV_GEMS_swappf;
    int GEMS_swappf;
    boolean iC_ANum3Dslabs;
    String ANum3Dslabs;
    boolean iC_brhc_r;
    double brhc_r;
    boolean iC_timerSec;
    double timerSec;
    boolean iC_nb_tabPos_gradCoil;
    int nb_tabPos_gradCoil;
    boolean iC_APatientsID;
    String APatientsID;
    boolean iC_ihfcineim;
    boolean iC_AWindowWidth;
    String AWindowWidth;
    boolean iC_MSDE_VALUE;
    String MSDE_VALUE;
    boolean iC_theTE;
    String theTE;
    boolean iC_brhc_a;
    double brhc_a;
    boolean iV_GEMS_y_axis_rot;
    double GEMS_y_axis_rot;
    boolean iV_echoNumber;
    String echoNumber;
    boolean iC_diffdir;
    String diffdir;
    boolean iC_brhc_S;
    double brhc_S;
    boolean iC_brhc_R;
    double brhc_R;
    boolean iC_mach_H2O;
    double mach_H2O;
    boolean iV_currentRotation;
    String currentRotation = "   ";
    boolean iC_isOldscnpcngDefined;
    boolean isOldscnpcngDefined;
    boolean iV_GEMS_dfov_rect;
    double GEMS_dfov_rect;
    boolean iC_RMSNoise;
    double RMSNoise;
    boolean iC_brhc_A;
    double brhc_A;
    String rasWest = "";
    String roiResult97 = "";
    String roiResult96 = "";
    boolean iC_max_se_ex_time;
    String afv;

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
}
