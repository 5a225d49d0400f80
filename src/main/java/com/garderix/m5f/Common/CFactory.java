/*
 * Builds and holds one shared instance per service class. Each instance sits in a static array
 * indexed by the ordinal of an EClass member. The concrete class for each slot is named by a
 * string resource, loaded by reflection through its public no-argument constructor, and, if it
 * implements IFactoryInitialization, given the application context at once. ApplicationInitialize
 * fills a first small group of slots and Initialize fills the rest. Other classes then fetch
 * instances through Get, and Finalize tears everything down in reverse slot order.
 */
package com.garderix.m5f.Common;

import android.content.Context;
import android.util.Log;

import java.lang.reflect.Constructor;

/**
 * Factory class responsable for creating objects derived from IFactoryInitialization.
 */
public class CFactory 
{
    /**
     * Each member's ordinal is its slot index in ms_aObjects. The array is sized from
     * values().length, so adding a member adds a slot. Reordering members changes the order in
     * which FinalizeObjects tears objects down.
     */
    public enum EClass
    {
        eDEFINESLIST,
        eACTIVITY_MANAGER,
        eBACKGROUND_LIMITATION_MANAGER,
        eSYSMGR,
        eRINGER_MANAGER,
        ePROXIMITY_MANAGER,
        eDIALER_MANAGER,
        eSLEEP_MANAGER,
        eREGISTRATION,
        eACCESS_POINT_MANAGER,
        eWAKE_MANAGER,
        eGSM_CALL_MANAGER,
        eSESSION_MANAGER,
        eAUDIO_ROUTING_MANAGER,
        eTONE_MANAGER,
        eCALLWAITING_TONE_MANAGER,
        eFAVORITES_MANAGER,
        eMICROPHONE_MANAGER,
        eNOTIFICATION_DIALOG,
        eCONTACT_PHOTO_DATABASE,
        eHEADSET_MANAGER,
        eIN_APP_PURCHASE_MANAGER,
        eLOUDSPEAKER_MANAGER,
        eBLUETOOTH_MANAGER,
        eTIMEZONE_MANAGER,
        eTIMER_MANAGER,
        ePHONE_STATE_MANAGER,
        eTELEPHONY_NETWORK_MANAGER,
        eNATIVE_CALL_HANDLER,
        eCHEATCODEMGR,
        eDEVICE_INFO,
        ePANELMGR,
        eMWI_MANAGER,
        eEVENT_LOG_MANAGER,
        eDIVERSION_MANAGER,
        eNOTIFICATION_BAR,
        eDATABASE_NATIVE_CONTACTS,
        eDATABASE_NETWORK_CONTACTS,
        eDATABASE_VOLATILE_CONTACTS,
        eDATABASE_VOLATILE_NETWORK_CONTACTS,
        eDATABASE_DIRECTORY_SEARCH_CONTACTS,
        eDATABASE_FORWARD_LIST_CONTACTS,
        eDATABASE_MERGED_CONTACTS,
        eDATABASE_GLOBAL_SEARCH_CONTACTS,
        ePROVISIONING_MANAGER,
        ePRESENCE_MANAGER,
        eDIRECTORY_SEARCH_MANAGER,
        eFORWARD_LIST_MANAGER,
        eAPP_UPDATE_NOTIFICATION_MANAGER,
        eSIGN_IN_MANAGER,
        eVIDEO_RENDERER_MANAGER,
        eMONITORING_MANAGER,
        eKEYGUARD_MANAGER,
        eNETWORK_DIAGNOSTIC_MANAGER,
        eDOZE_MODE_MANAGER,
        eDATA_SAVER_MANAGER,
    };

    public static void ApplicationInitialize(Context arg_context)
    {
        // Each created object receives the application context rather than the caller's context.
        Context appContext = arg_context.getApplicationContext();
        // These four slots are filled separately from Initialize. Each assignment replaces any
        // object already in the slot without finalizing it, so calling this twice leaves the first
        // instances unfinalized.
        ms_aObjects[EClass.eDEFINESLIST.ordinal()]                   = CreateObject(appContext, R.string.factoryDEFINESLIST);
        ms_aObjects[EClass.eACTIVITY_MANAGER.ordinal()]              = CreateObject(appContext, R.string.factoryACTIVITY_MANAGER);
        ms_aObjects[EClass.eBACKGROUND_LIMITATION_MANAGER.ordinal()] = CreateObject(appContext, R.string.factoryBACKGROUND_LIMITATION_MANAGER);
        ms_aObjects[EClass.eSYSMGR.ordinal()]                        = CreateObject(appContext, R.string.factorySYSMGR);
    }

    public static void Initialize(Context arg_context) 
    {
        // Objects are created in the order listed, not in enum order. A constructor or
        // FactoryInitialize that calls Get for a slot assigned later in this list, or in a slot
        // neither initializer fills, sees null.
        Context appContext = arg_context.getApplicationContext();
        ms_aObjects[EClass.eDEVICE_INFO.ordinal()]                   	= CreateObject(appContext, R.string.factoryDEVICE_INFO);
        ms_aObjects[EClass.eRINGER_MANAGER.ordinal()]              		= CreateObject(appContext, R.string.factoryRINGER_MANAGER);
        ms_aObjects[EClass.ePROXIMITY_MANAGER.ordinal()]              	= CreateObject(appContext, R.string.factoryPROXIMITY_MANAGER);
        ms_aObjects[EClass.eDIALER_MANAGER.ordinal()]                   = CreateObject(appContext, R.string.factoryDIALER_MANAGER);
        ms_aObjects[EClass.eSLEEP_MANAGER.ordinal()]                    = CreateObject(appContext, R.string.factorySLEEP_MANAGER);
        ms_aObjects[EClass.eREGISTRATION.ordinal()]                     = CreateObject(appContext, R.string.factoryREGISTRATION);
        ms_aObjects[EClass.eACCESS_POINT_MANAGER.ordinal()]             = CreateObject(appContext, R.string.factoryACCESS_POINT_MANAGER);
        ms_aObjects[EClass.eWAKE_MANAGER.ordinal()]						= CreateObject(appContext, R.string.factoryWAKE_MANAGER);
        ms_aObjects[EClass.eGSM_CALL_MANAGER.ordinal()]					= CreateObject(appContext, R.string.factoryGSM_CALL_MANAGER);
        ms_aObjects[EClass.eSESSION_MANAGER.ordinal()]                  = CreateObject(appContext, R.string.factorySESSION_MANAGER);
        ms_aObjects[EClass.eAUDIO_ROUTING_MANAGER.ordinal()]            = CreateObject(appContext, R.string.factoryAUDIO_ROUTING_MANAGER);
        ms_aObjects[EClass.eTONE_MANAGER.ordinal()]		                = CreateObject(appContext, R.string.factoryTONE_MANAGER);
        ms_aObjects[EClass.eCALLWAITING_TONE_MANAGER.ordinal()]		    = CreateObject(appContext, R.string.factoryCALLWAITING_TONE_MANAGER);
        ms_aObjects[EClass.eFAVORITES_MANAGER.ordinal()]		        = CreateObject(appContext, R.string.factoryFAVORITES_MANAGER);
        ms_aObjects[EClass.eMICROPHONE_MANAGER.ordinal()]               = CreateObject(appContext, R.string.factoryMICROPHONE_MANAGER);
        ms_aObjects[EClass.eNOTIFICATION_DIALOG.ordinal()]              = CreateObject(appContext, R.string.factoryNOTIFICATION_DIALOG);
        ms_aObjects[EClass.eCONTACT_PHOTO_DATABASE.ordinal()]           = CreateObject(appContext, R.string.factoryCONTACT_PHOTO_DATABASE);
        ms_aObjects[EClass.eHEADSET_MANAGER.ordinal()]					= CreateObject(appContext, R.string.factoryHEADSET_MANAGER);
        ms_aObjects[EClass.eIN_APP_PURCHASE_MANAGER.ordinal()]	      	= CreateObject(appContext, R.string.factoryIN_APP_PURCHASE_MANAGER);
        ms_aObjects[EClass.eLOUDSPEAKER_MANAGER.ordinal()]				= CreateObject(appContext, R.string.factoryLOUDSPEAKER_MANAGER);
        ms_aObjects[EClass.eBLUETOOTH_MANAGER.ordinal()]				= CreateObject(appContext, R.string.factoryBLUETOOTH_MANAGER);
        ms_aObjects[EClass.eTIMEZONE_MANAGER.ordinal()]                 = CreateObject(appContext, R.string.factoryTIMEZONE_MANAGER);
        ms_aObjects[EClass.eTIMER_MANAGER.ordinal()]					= CreateObject(appContext, R.string.factoryTIMER_MANAGER);
        ms_aObjects[EClass.eTELEPHONY_NETWORK_MANAGER.ordinal()]        = CreateObject(appContext, R.string.factoryTELEPHONY_NETWORK_MANAGER);
        ms_aObjects[EClass.eNATIVE_CALL_HANDLER.ordinal()]              = CreateObject(appContext, R.string.factoryNATIVE_CALL_HANDLER);
        ms_aObjects[EClass.eCHEATCODEMGR.ordinal()]                     = CreateObject(appContext, R.string.factoryCHEATCODEMGR);
        ms_aObjects[EClass.ePANELMGR.ordinal()]                         = CreateObject(appContext, R.string.factoryPANELMGR);
        ms_aObjects[EClass.eMWI_MANAGER.ordinal()]                      = CreateObject(appContext, R.string.factoryMWI_MANAGER);
        ms_aObjects[EClass.eEVENT_LOG_MANAGER.ordinal()]                = CreateObject(appContext, R.string.factoryEVENT_LOG_MANAGER);
        ms_aObjects[EClass.eDIVERSION_MANAGER.ordinal()]                = CreateObject(appContext, R.string.factoryDIVERSION_MANAGER);
        ms_aObjects[EClass.eNOTIFICATION_BAR.ordinal()]		            = CreateObject(appContext, R.string.factoryNOTIFICATION_BAR);
        ms_aObjects[EClass.eDATABASE_NATIVE_CONTACTS.ordinal()]         = CreateObject(appContext, R.string.factoryDATABASE_NATIVE_CONTACTS);
        ms_aObjects[EClass.eDATABASE_NETWORK_CONTACTS.ordinal()]        = CreateObject(appContext, R.string.factoryDATABASE_NETWORK_CONTACTS);
        ms_aObjects[EClass.eDATABASE_VOLATILE_CONTACTS.ordinal()]       = CreateObject(appContext, R.string.factoryDATABASE_VOLATILE_CONTACTS);
        ms_aObjects[EClass.eDATABASE_VOLATILE_NETWORK_CONTACTS.ordinal()] = CreateObject(appContext, R.string.factoryDATABASE_VOLATILE_NETWORK_CONTACTS);
        ms_aObjects[EClass.eDATABASE_DIRECTORY_SEARCH_CONTACTS.ordinal()] = CreateObject(appContext, R.string.factoryDATABASE_DIRECTORY_SEARCH_CONTACTS);
        ms_aObjects[EClass.eDATABASE_FORWARD_LIST_CONTACTS.ordinal()]     = CreateObject(appContext, R.string.factoryDATABASE_FORWARD_LIST_CONTACTS);
        ms_aObjects[EClass.eDATABASE_MERGED_CONTACTS.ordinal()]         = CreateObject(appContext, R.string.factoryDATABASE_MERGED_CONTACTS);
        ms_aObjects[EClass.eDATABASE_GLOBAL_SEARCH_CONTACTS.ordinal()]  = CreateObject(appContext, R.string.factoryDATABASE_GLOBAL_SEARCH_CONTACTS);
        ms_aObjects[EClass.ePRESENCE_MANAGER.ordinal()]                 = CreateObject(appContext, R.string.factoryPRESENCE_MANAGER);
        ms_aObjects[EClass.eDIRECTORY_SEARCH_MANAGER.ordinal()]         = CreateObject(appContext, R.string.factoryDIRECTORY_SEARCH_MANAGER);
        ms_aObjects[EClass.eFORWARD_LIST_MANAGER.ordinal()]             = CreateObject(appContext, R.string.factoryFORWARD_LIST_MANAGER);
        ms_aObjects[EClass.eAPP_UPDATE_NOTIFICATION_MANAGER.ordinal()]  = CreateObject(appContext, R.string.factoryAPP_UPDATE_NOTIFICATION_MANAGER);
        ms_aObjects[EClass.eSIGN_IN_MANAGER.ordinal()]              	= CreateObject(appContext, R.string.factorySIGN_IN_MANAGER);
        ms_aObjects[EClass.eVIDEO_RENDERER_MANAGER.ordinal()]           = CreateObject(appContext, R.string.factoryVIDEO_RENDERER_MANAGER);
        ms_aObjects[EClass.eMONITORING_MANAGER.ordinal()]               = CreateObject(appContext, R.string.factoryMONITORING_MANAGER);
        ms_aObjects[EClass.eKEYGUARD_MANAGER.ordinal()]               	= CreateObject(appContext, R.string.factoryKEYGUARD_MANAGER);
        ms_aObjects[EClass.eNETWORK_DIAGNOSTIC_MANAGER.ordinal()]      	= CreateObject(appContext, R.string.factoryNETWORK_DIAGNOSTIC_MANAGER);
        ms_aObjects[EClass.eDOZE_MODE_MANAGER.ordinal()]                = CreateObject(appContext, R.string.factoryDOZE_MODE_MANAGER);
        ms_aObjects[EClass.eDATA_SAVER_MANAGER.ordinal()]               = CreateObject(appContext, R.string.factoryDATA_SAVER_MANAGER);
    }

    public static void Finalize() 
    {
    	// Finalizes every slot from the highest ordinal down to zero and leaves the whole array
    	// null, so Get returns null afterwards until the initializers run again.
    	FinalizeObjects(ms_aObjects);
    }
    
    public static Object Get(EClass arg_eClass) 
    {
    	// Returns null for a slot that was never filled, whose creation failed, or that has been
    	// finalized.
    	return ms_aObjects[arg_eClass.ordinal()];
    }

    /**
     * Obtains the object instance referenced by the string ressource to instantiate and initilaize it
     * @param arg_context
     * @param arg_nRessource
     * @return
     */
    protected static Object CreateObject(Context arg_context, int arg_nRessource) 
    {
    	Object tObject = null;
        try 
        {
             // The resource holds a fully qualified class name. The class must have a public
             // no-argument constructor, or getConstructor throws.
             Class<?> classTypeObject = Class.forName(arg_context.getString(arg_nRessource));
             Constructor<?> constr = classTypeObject.getConstructor((Class<?>[])null);
             tObject = constr.newInstance((Object[])null);
             // Classes that do not implement the interface are still stored, but they get no
             // context and no finalize call.
             if(tObject instanceof IFactoryInitialization) 
             {
                 ((IFactoryInitialization)tObject).FactoryInitialize(arg_context);
             }
        } 
        catch (Exception e) 
        {
             e.printStackTrace();
             // Any failure in lookup, construction or initialization is logged and swallowed. The
             // method then returns null, or returns the object itself if only FactoryInitialize
             // threw, and the caller stores that value in the slot.
             Log.e("M5T", "CFactory.CreateObject()-Exception: " + e.toString());
        }
        return tObject;
    }

    /**
     * Finalizes the objects and resets their references to null
     * @param arg_tObjects
     */
    public static void FinalizeObjects(Object[] arg_tObjects)
    {
        // Reverse order
        for(int i=arg_tObjects.length - 1; i>=0; i--)
        {
            Object tObject = arg_tObjects[i];
            if(tObject != null && tObject instanceof IFactoryInitialization) 
            {
                ((IFactoryInitialization)tObject).FactoryFinalize();
            }
            // Every slot is cleared, whether or not it held an object that needed finalizing.
            arg_tObjects[i] = null;
        }
    }

    /**
     * Objects initialized by the factory require to implement the following methods
     */
    public interface IFactoryInitialization 
    {
        /**
         * Called once, right after reflective construction, with the application context.
         */
        void FactoryInitialize(Context arg_context);
		/**
		 * Called from FinalizeObjects, where objects in higher slots are finalized before those in
		 * lower slots.
		 */
		void FactoryFinalize();
    }
    /**
     * One slot per EClass member, shared statically across the whole process.
     */
    private static Object[] ms_aObjects = new Object[EClass.values().length];
}
