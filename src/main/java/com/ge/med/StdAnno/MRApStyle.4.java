package com.ge.med.StdAnno;

/**
 * Annotation layout for MR images. The layout segments are built with their
 * appearance, location, key, priority and group settings and registered with setSeg.
 */
public class MRApStyle extends ApStyle
{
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
}
