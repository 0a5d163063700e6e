package com.ge.med.StdAnno;

/**
 * Holds a static table of localized display labels, one row per language,
 * along with the count of label slots.
 */
public class MRApStyle extends ApStyle {

	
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

}
